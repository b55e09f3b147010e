/*
 * Continuation object for FlowRouter's b method. Resumption records the value in a, sets the sign
 * bit of label b, and re-enters c.b(null, this), so the router continues from its saved step.
 */
package id0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.tasks2.FlowRouter;

public final class x_2 extends ContinuationImpl {
    public Object a;
    public int b;
    public FlowRouter d;
    public j_2 e;
    public final FlowRouter c;

    public x_2(FlowRouter owner, Continuation completion) {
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
