/*
 * Continuation frame for HomeViewModel.navigateWhenReady: on resume it stores the value, sets the
 * high bit of labelState and calls navigateWhenReady on owner with false, null and itself, so the
 * call picks up from this frame.
 */
package app.screen2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheLookupContinuation extends ContinuationImpl {
    public final HomeViewModel owner;
    public HomeViewModel cache;
    public int labelState;
    public Object result;
    public String key;

    public CacheLookupContinuation(HomeViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return owner.navigateWhenReady(false, null, this);
    }
}
