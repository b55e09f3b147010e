/*
 * Continuation object for z0_2.j. Resumption saves the value in a, sets the sign bit of label c,
 * and calls b.j(null, this).
 */
package id0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class y0_2 extends ContinuationImpl {
    public Object a;
    public int c;
    public final z0_2 b;

    public y0_2(z0_2 owner, Continuation completion) {
        super(completion);
        b = owner;
    }

    @Override
    public final Object invokeSuspend(Object a) {
        this.a = a;
        c |= 0x80000000;
        return b.j(null, this);
    }
}
