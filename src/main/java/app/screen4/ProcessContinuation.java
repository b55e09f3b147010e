/*
 * Resumption frame for CommunityMessageViewModel.process: it stores the resumed value in result
 * and calls process again with the same view model and itself.
 */
package app.screen4;

import coroutine3.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public CommunityMessageViewModel owner;
    public Object result;
    public int suspendState;
    public final CommunityMessageViewModel viewModel;

    public ProcessContinuation(CommunityMessageViewModel communityMessageViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = communityMessageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so a suspendState of 1 becomes -2147483647.
        this.suspendState |= Integer.MIN_VALUE;
        return CommunityMessageViewModel.process(this.viewModel, this);
    }
}
