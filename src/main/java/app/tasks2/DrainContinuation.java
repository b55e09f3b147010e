/*
 * Resumes BarcodeDatabase.queryAll with 0L and this object after recording the resumed value and
 * setting label's sign bit. A completed result is wrapped in a new u_2, while the
 * COROUTINE_SUSPENDED marker is returned bare.
 */
package app.tasks2;

import app.chat.ChatQuestionEntity;
import barcode.BarcodeDatabase;
import s90.u_2;
import w90.a_2;
import coroutine3.c_2;

/** Continuation of {@code BarcodeDatabase.queryAll}. */
public final class DrainContinuation extends c_2 {
    public ChatQuestionEntity _flow;
    public BarcodeDatabase _reference;
    public Object result;
    public int label;
    public final BarcodeDatabase owner;

    public DrainContinuation(BarcodeDatabase owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.queryAll(0L, this);
        return value == a_2.COROUTINE_SUSPENDED ? value : new u_2(value);
    }
}
