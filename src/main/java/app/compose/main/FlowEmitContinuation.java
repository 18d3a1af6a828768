/*
 * Continuation for a suspended MappedFlowCollector.emit call. When resumed, invokeSuspend stores
 * the result, sets the sign bit of label, and calls emit again with a null value and this object.
 */
package app.compose.main;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappedFlowCollector collector;

    public FlowEmitContinuation(MappedFlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
