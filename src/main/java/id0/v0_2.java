/*
 * Continuation object for w0_2.j. invokeSuspend stores the resume value in a, flags the label b
 * with its sign bit, and calls c.j(null, this) so the owner resumes from its saved step.
 */
package id0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class v0_2 extends ContinuationImpl {
    public Object a;
    public int b;
    public Object d;
    public j_2 e;
    public final w0_2 c;

    public v0_2(w0_2 owner, Continuation completion) {
        super(completion);
        c = owner;
    }

    @Override
    public final Object invokeSuspend(Object a) {
        this.a = a;
        b |= 0x80000000;
        return c.j(null, this);
    }
}
