/*
 * Resumes AnimationRunner.updateMessage. invokeSuspend stores the resumed value in result and
 * calls updateMessage again with null arguments and itself as the continuation. Its fields are
 * typed for a ForumDao and a CommunityMessageEntity.
 */
package app.data;

import app.community5.CommunityMessageEntity;
import app.dalmezo.AnimationRunner;

public final class ProductUpdateContinuation extends x90.c_2 {
    public ForumDao L$0;
    public CommunityMessageEntity L$1;
    public Object result;
    public int state;

    public ProductUpdateContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering it
        this.state |= Integer.MIN_VALUE;
        return AnimationRunner.updateMessage(null, null, this);
    }
}
