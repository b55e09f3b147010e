/*
 * Resumption state for BillingManager.queryPurchase: keeps the resumed result and a label, then
 * re-enters queryPurchase with itself.
 */
package app.billing3;

import coroutine3.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public BillingManager manager;
    public Object result;
    public int label;
    public final BillingManager owner;

    public RefreshContinuation(BillingManager billingManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets the sign bit and leaves the lower label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.queryPurchase(this);
    }
}
