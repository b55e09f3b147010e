/*
 * Saves the resumed result and re-enters DataCoordinator.fetchBatch with a null argument and
 * itself.
 */
package app.community.sync;

import app.data.DataCoordinator;

/** Continuation that re-enters DataCoordinator.fetchBatch when resumed. */
public final class TopicPreviewContinuation extends x90.c_2 {
    public int label;
    public Object result;
    public final DataCoordinator owner;
    public TopicPreviewContinuation(DataCoordinator owner, x90.c_2 completion) {
        super(completion);
        this.owner = owner;
    }
    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while the low bits stay, so label 2 becomes Integer.MIN_VALUE + 2.
        label |= Integer.MIN_VALUE;
        Object out = this.owner.fetchBatch(null, this);
        if (out == w90.a_2.COROUTINE_SUSPENDED) return out;
        return new s90.u_2(out);
    }
}
