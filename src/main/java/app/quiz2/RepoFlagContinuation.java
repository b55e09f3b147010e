/*
 * Resumes DorbeLorProfileSync.toggleStatus, always passing false as its flag, after recording the
 * result and marking label.
 */
package app.quiz2;

import coroutine3.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.Result;

public final class RepoFlagContinuation extends ContinuationImpl {
    public Object result;
    public final DorbeLorProfileSync owner;
    public int label;

    public RepoFlagContinuation(DorbeLorProfileSync owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object c;
        this.result = result;
        // sign bit tells the callee that it is being resumed
        this.label |= 0x80000000;
        c = this.owner.toggleStatus(false, this);
        // A suspended marker is handed back untouched; any other value is wrapped in a new Result
        // before it is returned.
        if (c == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return c;
        }
        return new Result(c);
    }
}
