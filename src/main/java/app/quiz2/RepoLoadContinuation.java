/*
 * State holder for DorbeLorProfileSync.sendProfile. It keeps the repository and a Questions
 * session across a suspension; on resume it stores the result, flags label and calls sendProfile
 * again with 0 and this.
 */
package app.quiz2;

import app.questionnaire.Questions;

import coroutine3.ContinuationImpl;

public final class RepoLoadContinuation extends ContinuationImpl {
    public DorbeLorProfileSync repository;
    public Object result;
    public final DorbeLorProfileSync owner;
    public int label;
    public Questions session;

    public RepoLoadContinuation(DorbeLorProfileSync owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the callee that it is being resumed
        this.label |= 0x80000000;
        return this.owner.sendProfile(0, this);
    }
}
