/*
 * Continuation object for the owner's b method. Field a holds the resume value and b the label.
 * invokeSuspend sets the label's sign bit, then re-enters c.b(null, this).
 */
package id0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class t_2 extends ContinuationImpl {
    public Object a;
    public int b;
    public Object d;
    public j_2 e;
    public final u_2 c;

    public t_2(u_2 owner, Continuation completion) {
        super(completion);
        c = owner;
    }

    @Override
    public final Object invokeSuspend(Object a) {
        this.a = a;
        b |= 0x80000000;
        return c.b(null, this);
    }
}
