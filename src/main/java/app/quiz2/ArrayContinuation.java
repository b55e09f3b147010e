/*
 * Saves the local state of DorbeLorProfileSync.fetchAnswers between suspensions: two arrays and
 * two objects. On resume it marks flags rather than label, then calls fetchAnswers again with this
 * as its only non-null argument.
 */
package app.quiz2;

import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;

public final class ArrayContinuation extends ContinuationImpl {
    public Object[] firstArray;
    public Object first;
    public int flags;
    public int label;
    public Object[] secondArray;
    public Object result;
    public Object second;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the callee that it is being resumed
        this.flags |= 0x80000000;
        return DorbeLorProfileSync.fetchAnswers(null, null, this);
    }

    public ArrayContinuation(Continuation continuation) {
        super(continuation);
    }
}
