package coroutine3;

import kotlin.coroutines.Continuation;

/** Stands for kotlin.coroutines.jvm.internal.SuspendLambda (moved name coroutine3.i): the real class under the called name. */
public abstract class i extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
