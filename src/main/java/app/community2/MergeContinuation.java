/*
 * Continuation for CommunityMessageManager.postQuestion. Resuming stores the value, flags label
 * and calls postQuestion again with three nulls and itself. When that call reports
 * COROUTINE_SUSPENDED the marker is returned directly; any other value is wrapped in a new u_2.
 */
package app.community2;

import s90.u_2;

public final class MergeContinuation extends x90.c_2 {
    public MergeContinuation $continuation;
    public java.lang.Object $list$iv$iv;
    public java.lang.Object $this$map$iv;
    public CommunityMessageManager L$0;
    public java.lang.Object L$1;
    public java.lang.Object L$2;
    public java.lang.Object result;
    public int label;
    public final CommunityMessageManager owner;


    public MergeContinuation(CommunityMessageManager owner, x90.c_2 completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object value) {
        // Only the sign bit changes, so a label of 3 becomes -2147483645.
        label |= Integer.MIN_VALUE;
        this.result = value;
        value = this.owner.postQuestion(null, null, null, this);
        return value == w90.a_2.COROUTINE_SUSPENDED ? value : new u_2(value);
    }
}
