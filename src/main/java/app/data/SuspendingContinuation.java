/*
 * Holds the repository, scope, last result and state of a suspended Analytics.load call; when
 * resumed it stores the incoming result, sets the top bit of state and calls Analytics.load again
 * with null arguments and this object.
 */
package app.data;

import app.item2.Analytics;
import app.result.ResultHolder;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class SuspendingContinuation
extends c_2 {
    public DaoHolder repository;
    public ResultHolder scope;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Integer.MIN_VALUE sets only the highest bit, so the lower bits stay as they were, for
        // example state 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return Analytics.load(null, null, this);
    }

    public SuspendingContinuation(Continuation continuation) {
        super(continuation);
    }
}
