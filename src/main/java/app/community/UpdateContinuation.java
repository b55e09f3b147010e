package app.community;

import app.tasks2.StepDispatcher;
import kotlin.coroutines.Continuation;
import coroutine3.c_2;

public final class UpdateContinuation extends c_2 {
    public Object result;
    public final StepDispatcher this$0;
    public int label;

    public UpdateContinuation(StepDispatcher stepDispatcher, Continuation continuation) {
        super(continuation);
        this.this$0 = stepDispatcher;
    }

    @Override // x90.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks a resumption, so dispatch continues with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatch(null, this);
    }
}
