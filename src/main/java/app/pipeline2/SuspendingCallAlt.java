package app.pipeline2;

import kotlin.coroutines.Continuation;
import coroutine3.c_2;

/**
 * Same resume path as SuspendingCall, but it re-enters a SwitchCollector instead of a
 * ProductFlowCollector.
 */
public final class SuspendingCallAlt extends c_2 {
    public final SwitchCollector delegate;
    public int label;
    public Object result;

    public SuspendingCallAlt(SwitchCollector delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the delegate that this call resumes a suspended one.
        label |= Integer.MIN_VALUE;
        return this.delegate.emit(null, this);
    }
}
