/*
 * Continuation frame for a suspending SwitchingCollector.j call. On resumption it saves the
 * incoming result, flags resultState, and calls j again with itself, so j can carry on from the
 * state kept in this frame.
 */
package app.flow7;

import app.coroutines4.SwitchingCollector;

public final class BelnoLinContinuation extends x90.c_2 {

    public final SwitchingCollector owner;
    public Object result;
    public int resultState;

    public BelnoLinContinuation(SwitchingCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets the re-entered j tell a resumption apart from a fresh call.
        resultState |= Integer.MIN_VALUE;
        SwitchingCollector collector = owner;
        return collector.j(null, this);
    }
}
