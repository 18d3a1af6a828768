package app.compose.main;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

public final class MappedFlow implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    public final kotlinx.coroutines.flow.Flow source;

    /**
     * Any kind outside 0 to 2 uses mapper mode 4.
     */
    public MappedFlow(StateFlow stateFlow, int i) {
        this.kind = i;
        this.source = stateFlow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector downstream, kotlin.coroutines.Continuation continuation) {
        // Every kind collects the same source, and only the mode given to MappedFlowCollector
        // differs: kind 0 uses 1, 1 uses 2, 2 uses 3, others use 4.
        switch (this.kind) {
            case 0: {
                kotlinx.coroutines.flow.Flow upstream = this.source;
                MappedFlowCollector mapper = new MappedFlowCollector(downstream, 1);
                Object obj = upstream.collect(mapper, continuation);
                // A suspension marker is passed back unchanged, and a finished collection returns
                // Unit.INSTANCE.
                return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            }
            case 1: {
                kotlinx.coroutines.flow.Flow upstream2 = this.source;
                MappedFlowCollector mapper2 = new MappedFlowCollector(downstream, 2);
                Object obj2 = upstream2.collect(mapper2, continuation);
                return obj2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : Unit.INSTANCE;
            }
            case 2: {
                kotlinx.coroutines.flow.Flow upstream3 = this.source;
                MappedFlowCollector mapper3 = new MappedFlowCollector(downstream, 3);
                Object obj3 = upstream3.collect(mapper3, continuation);
                return obj3 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj3 : Unit.INSTANCE;
            }
            default: {
                kotlinx.coroutines.flow.Flow upstream4 = this.source;
                MappedFlowCollector mapper4 = new MappedFlowCollector(downstream, 4);
                Object obj4 = upstream4.collect(mapper4, continuation);
                return obj4 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj4 : Unit.INSTANCE;
            }
        }
    }
}
