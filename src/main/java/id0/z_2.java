/*
 * Continuation object for g_2.j. Resumption stores the value in b, sets the sign bit of label d,
 * and calls c.j(null, this).
 */
package id0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class z_2 extends ContinuationImpl {
    public g_2 a;
    public Object b;
    public int d;
    public final g_2 c;

    public z_2(g_2 owner, Continuation completion) {
        super(completion);
        c = owner;
    }

    @Override
    public final Object invokeSuspend(Object b) {
        this.b = b;
        d |= 0x80000000;
        return c.j(null, this);
    }
}
