package app.compose.main;

import Wc.d0_2;

import X1.s_2;

import rc.B_2;

public final class MappedFlow implements Wc.h_2 {
    public final int kind;
    public final Wc.h_2 source;

    /**
     * Any kind outside 0 to 2 uses mapper mode 4.
     */
    public MappedFlow(d0_2 stateFlow, int i) {
        this.kind = i;
        this.source = stateFlow;
    }

    @Override
    public final Object collect(Wc.i_2 downstream, wc.c_2 continuation) {
        // Every kind collects the same source, and only the mode given to s_2 differs: kind 0 uses
        // 1, 1 uses 2, 2 uses 3, others use 4.
        switch (this.kind) {
            case 0: {
                Wc.h_2 upstream = this.source;
                s_2 mapper = new s_2(downstream, 1);
                Object obj = upstream.collect(mapper, continuation);
                // A suspension marker is passed back unchanged, and a finished collection returns
                // B_2.a.
                return obj == xc.a_2.COROUTINE_SUSPENDED ? obj : B_2.a;
            }
            case 1: {
                Wc.h_2 upstream2 = this.source;
                s_2 mapper2 = new s_2(downstream, 2);
                Object obj2 = upstream2.collect(mapper2, continuation);
                return obj2 == xc.a_2.COROUTINE_SUSPENDED ? obj2 : B_2.a;
            }
            case 2: {
                Wc.h_2 upstream3 = this.source;
                s_2 mapper3 = new s_2(downstream, 3);
                Object obj3 = upstream3.collect(mapper3, continuation);
                return obj3 == xc.a_2.COROUTINE_SUSPENDED ? obj3 : B_2.a;
            }
            default: {
                Wc.h_2 upstream4 = this.source;
                s_2 mapper4 = new s_2(downstream, 4);
                Object obj4 = upstream4.collect(mapper4, continuation);
                return obj4 == xc.a_2.COROUTINE_SUSPENDED ? obj4 : B_2.a;
            }
        }
    }
}
