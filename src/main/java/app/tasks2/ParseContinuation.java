/*
 * Resumes SkinCareRepository.fetchRemote with this object after saving the resumed value and
 * setting label's sign bit. A completed value is wrapped in a new u_2, and the suspension marker
 * is not.
 */
package app.tasks2;

import s90.u_2;
import w90.a_2;
import coroutine3.c_2;

/** Continuation of {@code SkinCareRepository.fetchRemote}. */
public final class ParseContinuation extends c_2 {
    public Object result;
    public int label;
    public final SkinCareRepository owner;

    public ParseContinuation(SkinCareRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetchRemote(this);
        return value == a_2.COROUTINE_SUSPENDED ? value : new u_2(value);
    }
}
