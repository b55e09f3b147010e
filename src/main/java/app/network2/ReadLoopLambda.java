/*
 * Two-argument suspend lambda that reports whether a read loop should stop: it answers true once
 * it has been given a non-null value or its ByteReadChannel is closed for reading. invoke builds a
 * fresh copy through create, which stores the first argument in value, then runs invokeSuspend on
 * that copy. The kind is only copied along and does not change the result.
 */
package app.network2;

import app.dispatch4.AppHelpers;

import kotlin.coroutines.Continuation;

import coroutine3.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReadLoopLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int kind;
    public final ByteReadChannel channel;

    public Object value;

    public ReadLoopLambda(
        ByteReadChannel channel,
        Continuation completion,
        int kind
    ) {
        // Arity 2 matches the Function2 interface, whose second argument is the continuation.
        super(2, completion);
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Object invoke(
        Object firstArg, Object secondArg
    ) {
        switch (kind) {
            case 0: {
                Continuation local = (Continuation) secondArg;
                Unit result = Unit.INSTANCE;
                // A new instance is made for each call, so a value stored by one call is not seen
                // by another.
                ReadLoopLambda instance = (ReadLoopLambda) create(firstArg, local);
                return instance.invokeSuspend(result);
            }
            default: {
                Continuation local = (Continuation) secondArg;
                Unit result = Unit.INSTANCE;
                ReadLoopLambda instance = (ReadLoopLambda) create(firstArg, local);
                return instance.invokeSuspend(result);
            }
        }
    }

    @Override
    public final Continuation create(
        Object firstArg, Continuation completion
    ) {
        ReadLoopLambda local;
        switch (kind) {
            case 0: {
                local = new ReadLoopLambda(channel, completion, 0);
                local.value = firstArg;
                return local;
            }
            default: {
                local = new ReadLoopLambda(channel, completion, 1);
                local.value = firstArg;
                return local;
            }
        }
    }

    @Override
    public final Object invokeSuspend(
        Object result
    ) {
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(result);
                // Example: value null with the channel open gives false; value null with the
                // channel closed, or any non-null value, gives true. The Boolean is boxed into the
                // Object return.
                if (value == null && !channel.isClosedForRead()) {
                    return false;
                }
                return true;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(result);
                if (value == null && !channel.isClosedForRead()) {
                    return false;
                }
                return true;
            }
        }
    }
}
