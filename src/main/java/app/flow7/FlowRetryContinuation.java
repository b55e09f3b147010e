/*
 * Continuation frame for resuming a suspended SwitchingCollector.j call. It saves the resumed
 * result, flags resultState and calls j again with itself, so j continues from where it stopped.
 */
package app.flow7;

import app.coroutines4.SwitchingCollector;

public final class FlowRetryContinuation extends x90.c_2 {

    public final SwitchingCollector owner;
    public Object result;
    public int resultState;

    public FlowRetryContinuation(SwitchingCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, j treats this entry as a resumption instead of a fresh call.
        resultState |= Integer.MIN_VALUE;
        SwitchingCollector collector = owner;
        return collector.j(null, this);
    }
}
