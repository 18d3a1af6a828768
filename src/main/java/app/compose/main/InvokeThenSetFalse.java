package app.compose.main;

import Z.Z_2;

import rc.B_2;

public final class InvokeThenSetFalse implements Hc.a_2 {
    public final int kind;
    public final Hc.a_2 action;
    public final Z_2 flag;

    public InvokeThenSetFalse(Hc.a_2 action, Z_2 valueHolder, int i) {
        this.kind = i;
        this.action = action;
        this.flag = valueHolder;
    }

    @Override
    public final Object invoke() {
        // Both kinds behave the same. The action runs before the flag is cleared, so an exception
        // from it leaves the flag set.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                this.flag.setValue(Boolean.FALSE);
                return B_2.a;
            default:
                this.action.invoke();
                this.flag.setValue(Boolean.FALSE);
                return B_2.a;
        }
    }
}
