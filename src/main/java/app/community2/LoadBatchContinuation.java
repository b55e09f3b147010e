/*
 * Continuation for CommunityMessageManager.replyToMessage. Resuming saves the value in result,
 * flags label and re-enters the method with null, 0, null and itself. The COROUTINE_SUSPENDED
 * marker is compared by reference and returned as is; other results come back inside a new u_2.
 */
package app.community2;

import s90.u_2;

public final class LoadBatchContinuation extends x90.c_2 {
    public LoadBatchContinuation $continuation;
    public java.lang.Object $list$iv$iv;
    public java.lang.Object $this$map$iv;
    public java.lang.Object J$0;
    public java.lang.Object L$2;
    public java.lang.Object L$3;
    public java.lang.Object result;
    public int label;
    public final CommunityMessageManager owner;


    public LoadBatchContinuation(CommunityMessageManager owner, x90.c_2 completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object value) {
        // ORing with Integer.MIN_VALUE makes label negative while keeping its lower bits; for
        // example, a label of 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        this.result = value;
        value = this.owner.replyToMessage(null, 0L, null, this);
        return value == w90.a_2.COROUTINE_SUSPENDED ? value : new u_2(value);
    }
}
