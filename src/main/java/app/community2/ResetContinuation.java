/*
 * Continuation for CommunityMessageManager.postMessage. Resuming saves the value, flags label and
 * re-enters postMessage with two nulls and itself. The suspension marker passes straight through,
 * and any completed result is returned wrapped in a new u_2.
 */
package app.community2;

import s90.u_2;

public final class ResetContinuation extends x90.c_2 {
    public ResetContinuation $continuation;
    public java.lang.Object $properties$iv$iv;
    public java.lang.Object $this$associateBy$iv;
    public CommunityMessageManager L$0;
    public java.lang.Object L$1;
    public java.lang.Object L$2;
    public java.lang.Object result;
    public int label;
    public final CommunityMessageManager owner;


    public ResetContinuation(CommunityMessageManager owner, x90.c_2 completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object value) {
        // Setting the sign bit keeps label's lower bits intact; for example, a label of 1 becomes
        // -2147483647.
        label |= Integer.MIN_VALUE;
        this.result = value;
        value = this.owner.postMessage(null, null, this);
        return value == w90.a_2.COROUTINE_SUSPENDED ? value : new u_2(value);
    }
}
