/*
 * Resumes AnimationRunner.saveTopicDetails. invokeSuspend stores the resumed value in result and
 * calls saveTopicDetails again with three nulls and itself as the continuation. Its fields are
 * typed for a ForumDao and a CommunityTopicDetailsEntity.
 */
package app.data;

import app.dalmezo.AnimationRunner;
import app.topic.CommunityTopicDetailsEntity;

public final class ProductPagingContinuation extends x90.c_2 {
    public ForumDao L$0;
    public CommunityTopicDetailsEntity L$1;
    public Object result;
    public int state;

    public ProductPagingContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering it
        this.state |= Integer.MIN_VALUE;
        return AnimationRunner.saveTopicDetails(null, null, null, this);
    }
}
