/*
 * Continuation object for z1_2's a method. Resumption saves the value in c, flags label e's sign
 * bit, and re-enters d.a with only itself.
 */
package id0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class y1_2 extends ContinuationImpl {
    public z1_2 a;
    public jd0.v_2 b;
    public Object c;
    public int e;
    public final z1_2 d;

    public y1_2(z1_2 owner, ContinuationImpl completion) {
        super(completion);
        d = owner;
    }

    @Override
    public final Object invokeSuspend(Object c) {
        this.c = c;
        e |= 0x80000000;
        return d.a(this);
    }
}
