/*
 * Continuation frame for SuspendingLoader.load, keeping its label, LockState, input and last
 * result across suspensions.
 */
package app.stream;

import app.concurrency.LockState;

import coroutine3.ContinuationImpl;

public final class StreamContinuation extends ContinuationImpl {

    public final SuspendingLoader host;

    public Object result;
    public int label;

    public LockState state;
    public Object input;

    public StreamContinuation(
        SuspendingLoader host, ContinuationImpl completion
    ) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(
        Object result
    ) {
        this.result = result;
        // Sets the top bit of label, keeping the lower bits, then re-enters load on host with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return host.load(this);
    }
}
