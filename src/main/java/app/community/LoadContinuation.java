/*
 * Resumption holder for CommunityViewModel.submitResponse. invokeSuspend stores the resumed value,
 * sets the top bit of label and re-enters submitResponse with a null first argument. The cursor
 * field is not touched here.
 */
package app.community;

import coroutine3.c_2;

public final class LoadContinuation extends c_2 {
    public CommunityViewModel cursor;
    public Object result;
    public int label;
    public final CommunityViewModel this$0;

    public LoadContinuation(CommunityViewModel communityViewModel, c_2 continuation) {
        super(continuation);
        this.this$0 = communityViewModel;
    }

    @Override // x90.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitResponse(null, this);
    }
}
