/*
 * Holds the repository and an AnswerGlobalId session while DorbeLorProfileSync.updateAnswer is
 * suspended. On resume it stores the result, flags label and calls updateAnswer again with null
 * and this object.
 */
package app.quiz2;

import app.questionnaire.AnswerGlobalId;

import coroutine3.ContinuationImpl;

public final class RepoUpdateContinuation extends ContinuationImpl {
    public DorbeLorProfileSync repository;
    public Object result;
    public final DorbeLorProfileSync owner;
    public int label;
    public AnswerGlobalId session;

    public RepoUpdateContinuation(DorbeLorProfileSync owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the callee that it is being resumed
        this.label |= 0x80000000;
        return this.owner.updateAnswer(null, this);
    }
}
