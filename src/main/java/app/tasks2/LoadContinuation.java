/*
 * Resumes a suspended BarcodeDatabase.lookupCached call by storing the resumed value and
 * re-entering the method with this object as its continuation.
 */
package app.tasks2;

import app.barcode.BarcodeDatabase;
import java.io.Serializable;

public final class LoadContinuation extends x90.c_2 {
    public Object result;
    public int label;
    public final BarcodeDatabase database;
    public BarcodeDatabase owner;
    public int pendingCount;

    public LoadContinuation(BarcodeDatabase barcodeDatabase, x90.c_2 completion) {
        super(completion);
        this.database = barcodeDatabase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // lookupCached is typed Serializable, yet the result is still compared by reference with
        // COROUTINE_SUSPENDED to detect suspension.
        Serializable value = this.database.lookupCached(this);
        if (value == w90.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        // Any non-suspended value is wrapped in s90.u_2.
        return new s90.u_2(value);
    }
}
