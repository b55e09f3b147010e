/*
 * Resumption state for BillingManager.getProductDetails: keeps the resumed result and a label,
 * then re-enters getProductDetails with false and itself.
 */
package app.billing3;

import coroutine3.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public BillingManager manager;
    public Object result;
    public int label;
    public final BillingManager owner;

    public ClearContinuation(BillingManager billingManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower label bits survive.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getProductDetails(false, this);
    }
}
