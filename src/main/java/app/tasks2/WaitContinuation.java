/*
 * Resumes BarcodeDatabase.awaitReady: the resumed value is saved in result, label's sign bit is
 * set, and awaitReady is called with 0L and this object, its outcome returned unchanged.
 */
package app.tasks2;

import barcode.BarcodeDatabase;
import coroutine3.c_2;

/** Continuation of {@code BarcodeDatabase.awaitReady}. */
public final class WaitContinuation extends c_2 {
    public BarcodeDatabase _reference;
    public Object result;
    public int label;
    public final BarcodeDatabase owner;

    public WaitContinuation(BarcodeDatabase owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitReady(0L, this);
    }
}
