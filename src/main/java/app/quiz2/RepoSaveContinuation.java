/*
 * Resumption state for DorbeLorProfileSync.awaitReadyAndSync: it keeps a repository reference and
 * the result, marks label on resume, and calls awaitReadyAndSync again with itself as the only
 * argument.
 */
package app.quiz2;

import coroutine3.ContinuationImpl;

public final class RepoSaveContinuation extends ContinuationImpl {
    public DorbeLorProfileSync repository;
    public Object result;
    public final DorbeLorProfileSync owner;
    public int label;

    public RepoSaveContinuation(DorbeLorProfileSync owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the callee that it is being resumed
        this.label |= 0x80000000;
        return this.owner.awaitReadyAndSync(this);
    }
}
