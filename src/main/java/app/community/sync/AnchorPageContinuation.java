/*
 * Saves the resumed result and calls ParameterBridge.fetchAsync again with 0 and itself as the
 * continuation.
 */
package app.community.sync;

import app.data.ParameterBridge;

/** Continuation that re-enters ParameterBridge.fetchAsync when resumed. */
public final class AnchorPageContinuation extends x90.c_2 {
    public int label;
    public Object result;
    public final ParameterBridge owner;
    public AnchorPageContinuation(ParameterBridge owner, x90.c_2 completion) {
        super(completion);
        this.owner = owner;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object fetched = this.owner.fetchAsync(0, this);
        // A COROUTINE_SUSPENDED marker goes back to the caller as is; any finished value is
        // wrapped in a new s90.u_2.
        if (fetched == w90.a_2.COROUTINE_SUSPENDED) return fetched;
        return new s90.u_2(fetched);
    }
}
