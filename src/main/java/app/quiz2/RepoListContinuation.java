/*
 * Carries the state of DorbeLorProfileSync.submitAnswers across suspensions: the repository, a
 * name and an ArrayList of items are kept here while the call is paused. invokeSuspend re-enters
 * submitAnswers with null for its first two arguments and this object.
 */
package app.quiz2;

import java.util.ArrayList;

import coroutine3.ContinuationImpl;

public final class RepoListContinuation extends ContinuationImpl {
    public DorbeLorProfileSync repository;
    public Object result;
    public final DorbeLorProfileSync owner;
    public String name;
    public int label;
    public ArrayList items;

    public RepoListContinuation(DorbeLorProfileSync owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the callee that it is being resumed
        this.label |= 0x80000000;
        return this.owner.submitAnswers(null, null, this);
    }
}
