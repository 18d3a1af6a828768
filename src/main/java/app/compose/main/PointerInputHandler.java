package app.compose.main;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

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
     * The kind picks the target and handler types, and both cases pass the default mask 7.
     */
    @Override
    public final Object invoke(PointerInputScope scope, kotlin.coroutines.Continuation c) {
        // Kind 0 expects a MenuItem with an kotlin.jvm.functions.Function2 handler, any other kind an ActionItem with an
        // kotlin.jvm.functions.Function1. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0: {
                MenuItem item = (MenuItem) this.target;
                kotlin.jvm.functions.Function2 handler = (kotlin.jvm.functions.Function2) this.handler;
                Object obj = TapGestureDetectorKt.detectTapGestures$default(scope, null, null, null, new ItemTapCallback(item, this.action, handler, 7), c, 7, null);
                // A suspension marker passes through, and a finished result becomes Unit.INSTANCE.
                return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            }
            default: {
                ActionItem item = (ActionItem) this.target;
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) this.handler;
                Object obj = TapGestureDetectorKt.detectTapGestures$default(scope, null, null, null, new ItemTapCallback(item, this.action, handler, 8), c, 7, null);
                return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            }
        }
    }
}
