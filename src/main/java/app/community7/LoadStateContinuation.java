/*
 * Holds the suspended state of CommunityQuestionViewModel.loadState. invokeSuspend keeps the
 * resumed value in result and re-enters loadState with the owning view model, null as the middle
 * argument, and this frame, which carries the label.
 */
package app.community7;

import coroutine3.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl
{

    public final CommunityQuestionViewModel owner;
    public CommunityQuestionViewModel viewModel;
    public Object result;
    public int label;

    public LoadStateContinuation(CommunityQuestionViewModel communityquestionviewmodel, ContinuationImpl continuationimpl)
    {
        super(continuationimpl);
        owner = communityquestionviewmodel;
    }

    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // sign bit marks the frame as resumed
        label = label | 0x80000000;
        return CommunityQuestionViewModel.loadState(owner, null, this);
    }
}
