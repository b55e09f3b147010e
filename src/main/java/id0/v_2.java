/*
 * Continuation whose owner is a Flow. Resumption stores the value in a, sets the sign bit of label
 * b, and re-enters c.b(null, this) so collection continues where it stopped.
 */
package id0;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class v_2 extends ContinuationImpl {
    public Object a;
    public int b;
    public Flow d;
    public j_2 e;
    public jd0.v_2 f;
    public final Flow c;

    public v_2(Flow owner, Continuation completion) {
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
