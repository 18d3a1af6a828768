/*
 * Flow that passes another flow's values to a downstream collector through a MappedFlowCollector,
 * with kind choosing the collector's mode. MainViewModel builds one with kind 0 over the
 * app-config StateFlow. Nothing happens until collect is called. Each collect subscribes to the
 * source again with a new collector that wraps the downstream one.
 */
package app.compose.main;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

public final class MappedFlow implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    /**
     * Declared as a plain Flow, although the constructor only accepts a StateFlow.
     */
    public final kotlinx.coroutines.flow.Flow source;

    /**
     * i is not checked; any value other than 0, 1 or 2 takes the default branch with mode 4.
     */
    public MappedFlow(StateFlow stateFlow, int i) {
        this.kind = i;
        this.source = stateFlow;
    }

    /**
     * A StateFlow's collect does not complete normally, so in practice only the suspension marker
     * or an exception comes back from these branches.
     */
    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector downstream, kotlin.coroutines.Continuation continuation) {
        // Every kind collects the same source, and only the mode given to MappedFlowCollector
        // differs: kind 0 uses 1, 1 uses 2, 2 uses 3, others use 4.
        switch (this.kind) {
            case 0: {
                Object result = this.source.collect(new MappedFlowCollector(downstream, 1), continuation);
                // A suspension marker is passed back unchanged, and a finished collection returns
                // Unit.INSTANCE.
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                Object result = this.source.collect(new MappedFlowCollector(downstream, 2), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                Object result = this.source.collect(new MappedFlowCollector(downstream, 3), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Object result = this.source.collect(new MappedFlowCollector(downstream, 4), continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
