/*
 * Continuation for CommunityMessageManager.downvoteQuestion. On resume it stores the incoming
 * result, sets label's sign bit and calls that method again with null arguments and itself.
 * COROUTINE_SUSPENDED passes through; any other result is wrapped in a new u_2.
 */
package app.community2;

import s90.u_2;

public final class FetchPageContinuation extends x90.c_2 {
    public java.lang.Object L$0;
    public mc0.c_2 L$1;
    public java.lang.Object L$2;
    public me.f_2 L$3;
    public java.lang.Object value;
    public int label;
    public final CommunityMessageManager owner;


    public FetchPageContinuation(CommunityMessageManager owner, x90.c_2 completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        label |= Integer.MIN_VALUE;
        this.value = result;
        result = this.owner.downvoteQuestion(null, null, this);
        return result == w90.a_2.COROUTINE_SUSPENDED ? result : new u_2(result);
    }
}
