/*
 * Keeps the suspended state of PremiumSettingsViewModel.start. invokeSuspend stores the resumed
 * value in result and calls start again with the owning view model and this frame, which carries
 * the saved label.
 */
package app.product.submit;

import coroutine3.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl
{

    public final PremiumSettingsViewModel owner;
    public Object result;
    public int label;

    public StartContinuation(PremiumSettingsViewModel premiumsettingsviewmodel, ContinuationImpl continuationimpl)
    {
        super(continuationimpl);
        owner = premiumsettingsviewmodel;
    }

    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // sign bit marks the frame as resumed
        label = label | 0x80000000;
        return PremiumSettingsViewModel.start(owner, this);
    }
}
