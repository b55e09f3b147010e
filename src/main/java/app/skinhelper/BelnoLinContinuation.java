/*
 * Holds the suspended state of a call to SwitchCollector.emit, made up of the resume result and a
 * label. On resumption it stores the result, sets the label's high bit and calls emit again,
 * passing itself as the continuation.
 */
package app.skinhelper;

import app.pipeline2.SwitchCollector;
import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;

public final class BelnoLinContinuation extends ContinuationImpl {
    public final SwitchCollector artificialResolvedResult;
    public Object result;
    public int label;

    public BelnoLinContinuation(SwitchCollector start, Continuation end) {
        super(end);
        this.artificialResolvedResult = start;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as resumed
        this.label |= 0x80000000;
        return this.artificialResolvedResult.emit(null, this);
    }
}
