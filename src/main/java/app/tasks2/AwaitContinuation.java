/*
 * Resumes BarcodeDatabase.awaitBatch: invokeSuspend saves the resumed value in result, sets
 * label's sign bit and calls awaitBatch with 0L and this object, returning its outcome unchanged.
 */
package app.tasks2;

import barcode.BarcodeDatabase;
import coroutine3.c_2;

/** Continuation of {@code BarcodeDatabase.awaitBatch}. */
public final class AwaitContinuation extends c_2 {
    public BarcodeDatabase _reference;
    public Object result;
    public int label;
    public final BarcodeDatabase owner;

    public AwaitContinuation(BarcodeDatabase owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitBatch(0L, this);
    }
}
