/*
 * Resumes SkinProfileRepository.fetchHairProfile with this object once the resumed value is stored
 * and label's sign bit is set. A finished result is wrapped in a new u_2, and COROUTINE_SUSPENDED
 * is returned as is.
 */
package app.tasks2;

import s90.u_2;
import w90.a_2;
import coroutine3.c_2;

/** Continuation of {@code SkinProfileRepository.fetchHairProfile}. */
public final class PollContinuation extends c_2 {
    public Object result;
    public int label;
    public final SkinProfileRepository owner;

    public PollContinuation(SkinProfileRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetchHairProfile(this);
        return value == a_2.COROUTINE_SUSPENDED ? value : new u_2(value);
    }
}
