/*
 * Resumption state for the static BillingManager.restorePurchases: keeps the resumed result and a
 * label, then calls restorePurchases with the owning manager and itself.
 */
package app.billing3;

import coroutine3.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public BillingManager manager;
    public Object result;
    public int label;
    public final BillingManager owner;

    public SaveContinuation(BillingManager billingManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit; the lower label bits are left unchanged.
        this.label |= Integer.MIN_VALUE;
        return BillingManager.restorePurchases(this.owner, this);
    }
}
