/*
 * Continuation frame for DecodingCollector.emit, keeping the collector input, state label and last
 * result across suspensions.
 */
package app.network2;

import app.coroutines.FlowCollector2;

import kotlin.coroutines.Continuation;

import coroutine3.ContinuationImpl;

public final class SendContinuation extends ContinuationImpl {

    public final DecodingCollector host;

    public Object result;
    public int state;

    public FlowCollector2 input;

    public SendContinuation(
        DecodingCollector host, Continuation completion
    ) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(
        Object result
    ) {
        this.result = result;
        // Sets the top bit of state, keeping the lower bits, and resumes by calling emit on host
        // again with this frame.
        this.state |= Integer.MIN_VALUE;
        return host.emit(null, this);
    }
}
