/*
 * Zero-argument callback that calls action first and only then sets flag to false, so an exception
 * from action leaves flag unchanged. Both branches of the kind switch do exactly this.
 */
package app.compose.main;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SetFalseThenInvoke implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState flag;

    /**
     * i is stored as kind and only chooses between the two identical branches.
     */
    public SetFalseThenInvoke(kotlin.jvm.functions.Function0 action, MutableState valueHolder, int i) {
        this.kind = i;
        this.action = action;
        this.flag = valueHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
