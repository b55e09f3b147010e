/*
 * Continuation for ComponentDelegate.requestCertificationCoroutine. Resuming stores the value,
 * sets label's sign bit and re-enters that method with only itself. COROUTINE_SUSPENDED passes
 * through, and any other result comes back wrapped in a new u_2.
 */
package app.coroutine2;

import app.delegate2.ComponentDelegate;

import s90.u_2;

public final class SuspendingTCall extends x90.c_2 {
    public java.lang.Object result;
    public int label;
    public final ComponentDelegate owner;


    public SuspendingTCall(ComponentDelegate owner, x90.c_2 completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object value) {
        label |= Integer.MIN_VALUE;
        this.result = value;
        value = this.owner.requestCertificationCoroutine(this);
        return value == w90.a_2.COROUTINE_SUSPENDED ? value : new u_2(value);
    }
}
