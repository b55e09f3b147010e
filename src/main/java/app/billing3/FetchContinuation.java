/*
 * Resumption state for BillingManager.hasFreeTrialOffer: keeps the resumed result and a label,
 * then re-enters hasFreeTrialOffer with itself.
 */
package app.billing3;

import coroutine3.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BillingManager owner;

    public FetchContinuation(BillingManager billingManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE turns the label negative but keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasFreeTrialOffer(this);
    }
}
