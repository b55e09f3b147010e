/*
 * Holds the suspended state of CommunityQuestionViewModel.loadFlow. invokeSuspend keeps the
 * resumed value in result and re-enters loadFlow with the owning view model and this frame. The
 * viewModel field is a further slot carried by the frame.
 */
package app.community7;

import coroutine3.ContinuationImpl;

public final class LoadFlowContinuation extends ContinuationImpl
{

    public final CommunityQuestionViewModel owner;
    public CommunityQuestionViewModel viewModel;
    public Object result;
    public int label;

    public LoadFlowContinuation(CommunityQuestionViewModel communityquestionviewmodel, ContinuationImpl continuationimpl)
    {
        super(continuationimpl);
        owner = communityquestionviewmodel;
    }

    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // sign bit marks the frame as resumed
        label = label | 0x80000000;
        return CommunityQuestionViewModel.loadFlow(owner, this);
    }
}
