package x90;

import kotlin.coroutines.Continuation;

/** Stands for kotlin.coroutines.jvm.internal.BaseContinuationImpl (R8 name x90.a_2): the real class under the called name. */
public abstract class a_2 extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public a_2(Continuation completion) {
        super(completion);
    }
}
