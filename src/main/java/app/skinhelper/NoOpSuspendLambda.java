/*
 * Four variants, chosen by mode, of a one-argument suspend lambda whose body only rethrows a
 * failed resume result. invoke treats its argument as the continuation, builds a fresh instance
 * for it through create, and runs invokeSuspend with Unit. Modes 0, 2 and 3 yield Unit, while mode
 * 1 yields null from both invoke and invokeSuspend.
 */
package app.skinhelper;

import app.dispatch4.AppHelpers;
import kotlin.coroutines.Continuation;
import coroutine3.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Values 0 to 2 pick their own branch and any other value behaves as 3; for example, a mode of
     * 7 makes create build a mode 3 instance.
     */
    public final int mode;

    @Override
    public final Continuation create(Continuation continuation) {
        // Each copy has an arity of 1 and is bound to the given continuation, so every invoke runs
        // on its own new instance.
        switch (this.mode) {
            case 0:
                return new NoOpSuspendLambda(1, continuation, 0);
            case 1:
                return new NoOpSuspendLambda(1, continuation, 1);
            case 2:
                return new NoOpSuspendLambda(1, continuation, 2);
            default:
                return new NoOpSuspendLambda(1, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // obj must be a Continuation, or the cast throws ClassCastException before any
                // body runs.
                return ((NoOpSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ((NoOpSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
                return null;
            case 2:
                return ((NoOpSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((NoOpSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value is checked through AppHelpers.throwIfFailure first, so a failed
                // result surfaces as an exception instead of as the return value.
                AppHelpers.throwIfFailure(obj);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                return null;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                return Unit.INSTANCE;
        }
    }

    public NoOpSuspendLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.mode = i2;
    }
}
