/*
 * Zero-argument callback that runs the wrapped action and then sets the given state to false. The
 * flag is therefore cleared only after the action returns. kind picks a branch, but both branches
 * do the same thing.
 */
package app.compose.main;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class InvokeThenSetFalse implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState flag;

    public InvokeThenSetFalse(kotlin.jvm.functions.Function0 action, MutableState valueHolder, int i) {
        this.kind = i;
        this.action = action;
        this.flag = valueHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                // If action throws, this line is never reached and the flag keeps its old value.
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
