/*
 * Resumes a suspended BarcodeDatabase.lookupBarcode call by storing the resumed value and
 * re-entering the method with this object as its continuation.
 */
package app.tasks2;

import app.barcode.BarcodeDatabase;

public final class DispatchContinuation2 extends x90.c_2 {
    public Object result;
    public int label;
    public final BarcodeDatabase database;
    public BarcodeDatabase owner;

    public DispatchContinuation2(BarcodeDatabase barcodeDatabase, x90.c_2 completion) {
        super(completion);
        this.database = barcodeDatabase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is ORed in without clearing the lower bits already held in label.
        this.label |= Integer.MIN_VALUE;
        Object value = this.database.lookupBarcode(this);
        // A COROUTINE_SUSPENDED marker goes back to the caller as is; any finished value is
        // wrapped in s90.u_2 before it is returned.
        if (value == w90.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new s90.u_2(value);
    }
}
