/*
 * Keeps the suspended state of ChatService.requestChatCompletion. On resumption it records the
 * resumed value in prompt, sets the top bit of label, and calls that method again with null and
 * itself.
 */
package app.chat2;

import s90.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutine3.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {

    public Object savedValue;
    public Object prompt;
    public int label;
    public final ChatService owner;

    public StateContinuation(ChatService chatService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = chatService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.prompt = obj;
        // Marks the continuation as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.requestChatCompletion(null, this);
        // A suspension marker passes straight up, and any other outcome is wrapped in a Result
        // before returning.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
