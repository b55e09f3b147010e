/*
 * Continuation tied to a MutableStateFlow owner. invokeSuspend saves the resume value in f, sets
 * the sign bit of v, and re-enters i.b(null, this).
 */
package id0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class u1_2 extends ContinuationImpl {
    public MutableStateFlow a;
    public j_2 b;
    public x1_2 c;
    public kotlinx.coroutines.Job d;
    public Object e;
    public Object f;
    public int v;
    public final MutableStateFlow i;

    public u1_2(MutableStateFlow owner, Continuation completion) {
        super(completion);
        i = owner;
    }

    @Override
    public final Object invokeSuspend(Object f) {
        this.f = f;
        v |= 0x80000000;
        // the resumed call never completes normally
        i.b(null, this);
        // The value returned by i.b is discarded, and the caller is always told the work
        // suspended.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
