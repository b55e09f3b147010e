/*
 * Continuation frame for HomeViewModel.navigateToDetail: on resume it records the value, sets the
 * high bit of labelState and calls navigateToDetail on owner with false, null and this same frame.
 */
package app.screen2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheStoreContinuation extends ContinuationImpl {
    public final HomeViewModel owner;
    public HomeViewModel cache;
    public int labelState;
    public Object result;
    public String key;

    public CacheStoreContinuation(HomeViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return owner.navigateToDetail(false, null, this);
    }
}
