/*
 * Resumes BannerRepository.fetchBanner with two null arguments and this object after storing the
 * resumed value and setting label's sign bit. A completed result is wrapped in a new u_2, while
 * the suspension marker is returned unwrapped.
 */
package app.tasks2;

import s90.u_2;
import w90.a_2;
import coroutine3.c_2;

/** Continuation of {@code BannerRepository.fetchBanner}. */
public final class SuspendedSendContinuation extends c_2 {
    public Object result;
    public int label;
    public final BannerRepository owner;

    public SuspendedSendContinuation(BannerRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetchBanner(null, null, this);
        return value == a_2.COROUTINE_SUSPENDED ? value : new u_2(value);
    }
}
