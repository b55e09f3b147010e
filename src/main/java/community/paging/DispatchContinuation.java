/*
 * Continuation frame for CommunityRemoteMediator.load, with public slots L$0 to L$2, I$0, label
 * and result. On resumption it stores the incoming value in result, sets the sign bit of label,
 * and calls load again with null arguments and itself as the continuation.
 */
package community.paging;

import coroutine3.c_2;

public final class DispatchContinuation extends c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int I$0;
    public int label;
    public Object result;
    public final CommunityRemoteMediator this$0;

    public DispatchContinuation(CommunityRemoteMediator communityRemoteMediator, c_2 continuation2) {
        super(continuation2);
        this.this$0 = communityRemoteMediator;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, null, this);
    }
}
