/*
 * Coroutine body that checks an observed Boolean State and, if it is false, calls fetch on the
 * captured BooleanState. Calling invoke with a receiver and a Continuation makes a fresh copy
 * through create, then runs it once with Unit. The body never suspends, so it finishes in that
 * single call and returns Unit. All six variants behave the same way.
 */
package app.compose;

import app.dispatch4.AppHelpers;
import continuation.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import loader.BooleanState;
import androidx.compose.runtime.State;
import coroutine3.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateCheckSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Only carried into copies: values 0 to 4 are kept, and any other value becomes 5 in create.
     */
    public final int variant;
    public final BooleanState controller;
    /**
     * Only read: its value must be a non-null Boolean, or the cast and unboxing in invokeSuspend
     * throw.
     */
    public final State stateHolder;
    
    /**
     * The first argument is ignored; the copy gets the new continuation but shares the same
     * controller and state objects.
     */
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        switch (this.variant) {
            default: {
                // For example, an instance with variant 9 yields a copy with variant 5.
                return new StateCheckSuspendLambda(this.controller, this.stateHolder, continuation, 5);
            }
            case 4: {
                return new StateCheckSuspendLambda(this.controller, this.stateHolder, continuation, 4);
            }
            case 3: {
                return new StateCheckSuspendLambda(this.controller, this.stateHolder, continuation, 3);
            }
            case 2: {
                return new StateCheckSuspendLambda(this.controller, this.stateHolder, continuation, 2);
            }
            case 1: {
                return new StateCheckSuspendLambda(this.controller, this.stateHolder, continuation, 1);
            }
            case 0: {
                return new StateCheckSuspendLambda(this.controller, this.stateHolder, continuation, 0);
            }
        }
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            default: {
                // Runs on the new copy, not on this instance, so each invoke works on fresh
                // coroutine state, with Unit as the resumption value.
                return ((StateCheckSuspendLambda)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((StateCheckSuspendLambda)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((StateCheckSuspendLambda)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((StateCheckSuspendLambda)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((StateCheckSuspendLambda)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                return ((StateCheckSuspendLambda)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }
    
    // Every variant calls fetch() while the observed state is still false.
    @Override
    public final Object invokeSuspend(final Object o) {
        final int variant = this.variant;
        final CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (variant) {
            default: {
                // Checked first, so if throwIfFailure throws on the resumption value, the state is
                // never read and fetch is not called.
                AppHelpers.throwIfFailure(o);
                // A true value skips fetch, and a false value calls it once per run; repeated
                // invokes call fetch again while the state stays false.
                if (!(boolean)this.stateHolder.getValue()) {
                    this.controller.fetch();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                AppHelpers.throwIfFailure(o);
                if (!(boolean)this.stateHolder.getValue()) {
                    this.controller.fetch();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AppHelpers.throwIfFailure(o);
                if (!(boolean)this.stateHolder.getValue()) {
                    this.controller.fetch();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AppHelpers.throwIfFailure(o);
                if (!(boolean)this.stateHolder.getValue()) {
                    this.controller.fetch();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AppHelpers.throwIfFailure(o);
                if (!(boolean)this.stateHolder.getValue()) {
                    this.controller.fetch();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                AppHelpers.throwIfFailure(o);
                if (!(boolean)this.stateHolder.getValue()) {
                    this.controller.fetch();
                }
                return Unit.INSTANCE;
            }
        }
    }
    
    public StateCheckSuspendLambda(final BooleanState controller, final State stateHolder, final Continuation continuation, final int variant) {
        // The arity 2 matches the two parameters of invoke; the continuation is the one handed to
        // create.
        super(2, continuation);
        this.variant = variant;
        this.controller = controller;
        this.stateHolder = stateHolder;
    }
}
