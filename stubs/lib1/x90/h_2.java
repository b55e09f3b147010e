package x90;

import kotlin.coroutines.Continuation;

/** Stands for kotlin.coroutines.jvm.internal.RestrictedContinuationImpl (R8 name x90.h_2), the continuation of restricted
 * suspend lambdas such as sequence builders: the real class under the called name. */
public abstract class h_2 extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl {
    public h_2(Continuation completion) {
        super(completion);
    }
}
