/*
 * Holds the resumable state for BarcodeAnalyzer.processImage. On resume, invokeSuspend stores the
 * incoming result, sets the sign bit of label, and calls processImage again with this object.
 */
package app.barcode2;

import coroutine3.c_2;

public final class SuspendContinuation extends c_2 {
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.processImage(null, this);
    }

    public SuspendContinuation(BarcodeAnalyzer barcodeAnalyzer, c_2 continuation) {
        super(continuation);
        this.function = barcodeAnalyzer;
    }

    public BarcodeAnalyzer L$0;
    public AutoCloseable resource;
    public Object result;
    public int label;
    public final BarcodeAnalyzer function;
}
