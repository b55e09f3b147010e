/*
 * Continuation object for SwitchCollector.emit. invokeSuspend records the resume value in a, sets
 * the sign bit of the label field b, and re-enters emit with null and itself.
 */
package id0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.pipeline2.SwitchCollector;

public final class u0_2 extends ContinuationImpl {
    public Object a;
    public int b;
    public final SwitchCollector c;

    public u0_2(SwitchCollector owner, Continuation completion) {
        super(completion);
        c = owner;
    }

    @Override
    public final Object invokeSuspend(Object a) {
        this.a = a;
        b |= 0x80000000;
        return c.emit(null, this);
    }
}
