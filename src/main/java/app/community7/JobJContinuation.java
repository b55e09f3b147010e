/*
 * A continuation frame for SwitchSuspendFunction.emit. When resumed, it keeps the value in result
 * and re-enters emit with a null value and itself, carrying its saved label.
 */
package app.community7;

import app.resume2.SwitchSuspendFunction;

import kotlin.coroutines.Continuation;

import coroutine3.ContinuationImpl;

public final class JobJContinuation extends ContinuationImpl
{

    public final SwitchSuspendFunction owner;
    public Object result;
    public int label;

    public JobJContinuation(SwitchSuspendFunction switchsuspendfunction, Continuation continuation)
    {
        super(continuation);
        owner = switchsuspendfunction;
    }

    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // sign bit marks the frame as resumed
        label = label | 0x80000000;
        return owner.emit(null, this);
    }
}
