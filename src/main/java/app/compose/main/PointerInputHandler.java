package app.compose.main;

import F.w1_2;

import K0.s_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import model.ActionItem;
import model.MenuItem;

import rc.B_2;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object target;
    public final Hc.a_2 action;
    public final rc.e_2 handler;

    public PointerInputHandler(Object target, Hc.a_2 action, rc.e_2 handler, int i) {
        this.kind = i;
        this.target = target;
        this.action = action;
        this.handler = handler;
    }

    /**
     * The kind picks the target and handler types, and both cases pass 7 as the last argument.
     */
    @Override
    public final Object invoke(s_2 scope, wc.c_2 c) {
        // Kind 0 expects a MenuItem with an Hc.e_2 handler, any other kind an ActionItem with an
        // Hc.c_2. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0: {
                MenuItem item = (MenuItem) this.target;
                Hc.e_2 handler = (Hc.e_2) this.handler;
                Object obj = w1_2.d(scope, null, new F.g_2(item, this.action, handler, 7), c, 7);
                // A suspension marker passes through, and a finished result becomes B_2.a.
                return obj == xc.a_2.COROUTINE_SUSPENDED ? obj : B_2.a;
            }
            default: {
                ActionItem item = (ActionItem) this.target;
                Hc.c_2 handler = (Hc.c_2) this.handler;
                Object obj = w1_2.d(scope, null, new F.g_2(item, this.action, handler, 8), c, 7);
                return obj == xc.a_2.COROUTINE_SUSPENDED ? obj : B_2.a;
            }
        }
    }
}
