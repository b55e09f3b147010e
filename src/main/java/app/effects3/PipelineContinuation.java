/*
 * Resume record for ProductFlowCollector.emit. pipelineStage, observer and cachedSession keep
 * values alive across a suspension. They are set and read by the emit caller, never here.
 */
package app.effects3;

import app.tasks2.ProductFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

import product3.ProductBase;

public final class PipelineContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ProductFlowCollector pipelineStage;
    public final ProductFlowCollector pipeline;
    public FlowCollector observer;
    public ProductBase cachedSession;

    public PipelineContinuation(final ProductFlowCollector pipeline, final Continuation continuation) {
        super(continuation);
        this.pipeline = pipeline;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        // The value argument is null on resumption; emit continues from label and result, with the
        // sign bit set.
        return pipeline.emit(null, this);
    }
}
