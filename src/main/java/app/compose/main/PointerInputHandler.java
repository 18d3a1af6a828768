package app.compose.main;

import F.w1_2;

import K0.s_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import model.ActionItem;
import model.MenuItem;

import kotlin.Unit;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object target;
    public final kotlin.jvm.functions.Function0 action;
    public final kotlin.Function handler;

    public PointerInputHandler(Object target, kotlin.jvm.functions.Function0 action, kotlin.Function handler, int i) {
        this.kind = i;
        this.target = target;
        this.action = action;
        this.handler = handler;
    }

    /**
     * The kind picks the target and handler types, and both cases pass 7 as the last argument.
     */
    @Override
    public final Object invoke(s_2 scope, kotlin.coroutines.Continuation c) {
        // Kind 0 expects a MenuItem with an kotlin.jvm.functions.Function2 handler, any other kind an ActionItem with an
        // kotlin.jvm.functions.Function1. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0: {
                MenuItem item = (MenuItem) this.target;
                kotlin.jvm.functions.Function2 handler = (kotlin.jvm.functions.Function2) this.handler;
                Object obj = w1_2.d(scope, null, new F.g_2(item, this.action, handler, 7), c, 7);
                // A suspension marker passes through, and a finished result becomes Unit.INSTANCE.
                return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            }
            default: {
                ActionItem item = (ActionItem) this.target;
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                Object obj = w1_2.d(scope, null, new F.g_2(item, this.action, handler, 8), c, 7);
                return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            }
        }
    }
}
