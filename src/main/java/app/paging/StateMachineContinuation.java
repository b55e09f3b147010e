/*
 * Resumes an ItemState.runTask call: invokeSuspend stores the incoming result, sets the sign bit
 * of label and calls runTask on owner with two null arguments and itself as the continuation.
 */
package app.paging;

import coroutine3.ContinuationImpl;
import coroutine3.SuspendLambda;

import app.priority.TaskPriority;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object result;
    public final ItemState owner;
    public int label;
    public ItemState itemState;
    public SuspendLambda block;
    public TaskPriority priority;

    public StateMachineContinuation(ItemState itemState, ContinuationImpl completion) {
        super(completion);
        this.owner = itemState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runTask(null, null, this);
    }
}
