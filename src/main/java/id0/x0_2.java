/*
 * Flow stage implementing i. Collecting it wraps the downstream collector and the stored function
 * in a w0_2, then collects the upstream b into that wrapper. Mode 0 tags the wrapper 0, and any
 * other mode tags it 1.
 */
package id0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class x0_2 implements i {
    public final int a;
    public final i b;
    public final Object c;

    public x0_2(i upstream, Function2 function, int mode) {
        a = mode;
        b = upstream;
        c = function;
    }

    @Override
    public final Object b(j_2 collector, Continuation completion) {
        switch (a) {
            case 0:
                {
                    w0_2 wrapped = new w0_2(collector, (Function2) c, 0);
                    Object o = b.b(wrapped, completion);
                    // Any finished upstream result becomes Unit, while a suspension marker goes
                    // back unchanged so the caller suspends as well.
                    return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
                }
            default:
                {
                    w0_2 wrapped = new w0_2(collector, (Function2) c, 1);
                    Object o = b.b(wrapped, completion);
                    return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
                }
        }
    }
}
