/*
 * Coroutine body that passes one fixed action object to a stored one-argument callback, then
 * completes with Unit without ever suspending. The mode picks the action: 0 sends
 * UiAction.INSTANCE, and any other value sends LoginAction.INSTANCE. invoke builds a fresh
 * instance through create, bound to the caller's continuation, and runs that copy's body at once,
 * so the receiver itself only serves as a template holding the mode and callback.
 */
package app.coroutine.callback;

import kotlinx.coroutines.CoroutineScope;

import app.ui.action.UiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.login2.LoginAction;

import app.dispatch4.AppHelpers;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CallbackSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final int mode; // 0 = UiAction, 1 = LoginAction

    /**
     * The arity given to super is 2, matching the Function2 shape of scope plus continuation.
     */
    public CallbackSuspendLambda(int strategy, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.mode = strategy;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Any non-zero mode becomes 1 in the copy; both branches keep the same callback.
        switch (mode) {
            case 0: return new CallbackSuspendLambda(0, callback, continuation);
            default: return new CallbackSuspendLambda(1, callback, continuation);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (mode) {
            case 0: return ((CallbackSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default: return ((CallbackSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through AppHelpers.throwIfFailure first, so the callback is
        // reached only if that call returns normally.
        AppHelpers.throwIfFailure(result);
        switch (mode) {
            case 0:
                Function1 loginCb = callback;
                app.ui.action.UiAction action = UiAction.INSTANCE;
                loginCb.invoke(action);
                return Unit.INSTANCE;
            default:
                Function1 uiCb = callback;
                app.login2.LoginAction action2 = LoginAction.INSTANCE;
                uiCb.invoke(action2);
                return Unit.INSTANCE;
        }
    }
}
