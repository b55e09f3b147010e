/*
 * Resumes the owner's j with a null argument and this object, after saving the resumed value and
 * setting label's top bit. A completed value is wrapped in a new u_2, and the suspension marker is
 * passed through as is.
 */
package app.tasks2;

import amplitude.identity.s_2;
import s90.u_2;
import w90.a_2;
import coroutine3.c_2;

/** Continuation of the owner's suspending call. */
public final class ProcessContinuation extends c_2 {
    public Object result;
    public int label;
    public final s_2 owner;

    public ProcessContinuation(s_2 owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.j(null, this);
        return value == a_2.COROUTINE_SUSPENDED ? value : new u_2(value);
    }
}
