/*
 * Continuation for CommunityViewModel.handleAction. When resumed, it records the result, sets the
 * highest bit of label, and calls that static method again with the stored view model, a null
 * argument and itself.
 */
package app.community4;

import coroutine3.c_2;

public final class FlowContinuationTwo extends c_2 {
    public CommunityViewModel owner;
    public Object result;
    public int label;
    public final CommunityViewModel $viewModel;

    public FlowContinuationTwo(CommunityViewModel communityViewModel, c_2 continuationImpl) {
        super(continuationImpl);
        this.$viewModel = communityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CommunityViewModel.handleAction(this.$viewModel, null, this);
    }
}
