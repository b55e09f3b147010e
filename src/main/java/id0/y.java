/*
 * Continuation with no owner reference. Resumption stores the value in b, flags label c's sign
 * bit, and calls fb0.h_2.v(null, null, this).
 */
package id0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class y extends ContinuationImpl {
    public ga0.k0_2 a;
    public Object b;
    public int c;

    @Override
    public final Object invokeSuspend(Object b) {
        this.b = b;
        c |= 0x80000000;
        return fb0.h_2.v(null, null, this);
    }

    public y(Continuation completion) {
        super(completion);
    }
}
