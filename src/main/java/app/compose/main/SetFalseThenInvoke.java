package app.compose.main;

import Z.Z_2;

import rc.B_2;

public final class SetFalseThenInvoke implements Hc.a_2 {
    public final int kind;
    public final Hc.a_2 action;
    public final Z_2 flag;

    public SetFalseThenInvoke(Hc.a_2 action, Z_2 valueHolder, int i) {
        this.kind = i;
        this.action = action;
        this.flag = valueHolder;
    }

    @Override
    public final Object invoke() {
        // Both kinds run the action first and clear the flag after. If the action throws, the flag
        // keeps its old value.
        switch (this.kind) {
            case 0:
                Hc.a_2 function0 = this.action;
                Z_2 valueHolder = this.flag;
                function0.invoke();
                valueHolder.setValue(Boolean.FALSE);
                return B_2.a;
            default:
                Hc.a_2 function02 = this.action;
                Z_2 valueHolder2 = this.flag;
                function02.invoke();
                valueHolder2.setValue(Boolean.FALSE);
                return B_2.a;
        }
    }
}
