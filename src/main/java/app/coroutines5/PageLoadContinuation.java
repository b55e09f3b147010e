/*
 * Continuation for ExitBannerInteractor.load. On resume it stores the result, sets the sign bit of
 * state, and calls load again with itself, so that load continues from the saved state.
 */
package app.coroutines5;

import coroutine3.SuspendContinuation;

public final class PageLoadContinuation extends SuspendContinuation {
    public final ExitBannerInteractor owner;
    public Object result;
    public int state;

    public PageLoadContinuation(ExitBannerInteractor owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
