/*
 * Suspend block that posts one update to the BrandSearchViewModel, which it uses as an EventSink:
 * kind 0 sends SwitchLambda(9) and any other kind sends SwitchLambda(10). invoke builds a fresh
 * copy through create and runs it with Unit, and the body finishes without suspending.
 */
package app.coroutine.sync;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.dispatch4.AppHelpers;

import app.viewmodel.EventSink;

import app.authorization.SwitchLambda;

public final class ShowLoadingSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Picks the update; only 0 is special, and any other value acts as 1.
     */
    public final int kind;

    public final BrandSearchViewModel state;

    public ShowLoadingSuspendLambda(BrandSearchViewModel brandSearchViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.state = brandSearchViewModel;
    }

    /**
     * Copies keep the shared view model; a nonzero kind becomes 1, which selects the same branch.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ShowLoadingSuspendLambda(this.state, continuation, 0);
            default:
                return new ShowLoadingSuspendLambda(this.state, continuation, 1);
        }
    }

    /**
     * obj must be a CoroutineScope and obj2 a Continuation, or the casts throw.
     */
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((ShowLoadingSuspendLambda) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ShowLoadingSuspendLambda) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        EventSink eventSink = this.state;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value goes through AppHelpers.throwIfFailure before any update is
                // sent.
                AppHelpers.throwIfFailure(obj);
                eventSink.update(new SwitchLambda(9));
                // Returns Unit directly, so callers never see a suspension from this block.
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                eventSink.update(new SwitchLambda(10));
                return Unit.INSTANCE;
        }
    }
}
