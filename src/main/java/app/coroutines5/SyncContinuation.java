/*
 * Continuation for BannerPurchaseVerifier.load. On resume it records the result and sets the sign
 * bit of state, then re-enters load with itself so the verification continues where it stopped.
 */
package app.coroutines5;

import coroutine3.SuspendContinuation;

public final class SyncContinuation extends SuspendContinuation {
    public final BannerPurchaseVerifier owner;
    public Object result;
    public int state;
    public Object spilled;

    public SyncContinuation(BannerPurchaseVerifier owner, SuspendContinuation completion) {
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
