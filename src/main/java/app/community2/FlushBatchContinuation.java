/*
 * Continuation for CommunityMessageManager.voteOnMessage. Resuming saves the value in result,
 * flags label and re-enters the method with null, 0 and itself instead of the original arguments.
 * A COROUTINE_SUSPENDED return passes through unchanged, and anything else is wrapped in a new
 * u_2.
 */
package app.community2;

import s90.u_2;

public final class FlushBatchContinuation extends x90.c_2 {
    public FlushBatchContinuation $continuation;
    public java.lang.Object $list$iv$iv;
    public java.lang.Object $this$map$iv;
    public CommunityMessageManager L$0;
    public java.lang.Object L$1;
    public java.lang.Object L$2;
    public java.lang.Object result;
    public int label;
    public final CommunityMessageManager owner;


    public FlushBatchContinuation(CommunityMessageManager owner, x90.c_2 completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object value) {
        // The OR sets only the sign bit and keeps the low 31 bits, so a label of 1 becomes
        // -2147483647.
        label |= Integer.MIN_VALUE;
        this.result = value;
        value = this.owner.voteOnMessage(null, 0L, this);
        return value == w90.a_2.COROUTINE_SUSPENDED ? value : new u_2(value);
    }
}
