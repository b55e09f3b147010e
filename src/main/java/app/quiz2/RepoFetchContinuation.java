/*
 * Keeps the state of DorbeLorProfileSync.isProfileComplete across a suspension, with payload as a
 * slot for one carried value. invokeSuspend records the result, flags label and calls
 * isProfileComplete again with this.
 */
package app.quiz2;

import coroutine3.ContinuationImpl;

public final class RepoFetchContinuation extends ContinuationImpl {
    public Object payload;
    public Object result;
    public int label;
    public final DorbeLorProfileSync owner;

    public RepoFetchContinuation(DorbeLorProfileSync owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the callee that it is being resumed
        this.label |= 0x80000000;
        return this.owner.isProfileComplete(this);
    }
}
