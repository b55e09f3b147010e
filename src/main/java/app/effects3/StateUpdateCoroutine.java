/*
 * Two coroutine bodies that turn one-shot flags on a PurchaseScreen into view-model events; the
 * tag picks the body. With tag 0, a set purchased flag sends PurchaseCompleted. With tag 1, a
 * non-null pendingResult is sent inside a ResultReceived. Each body clears its field after
 * sending, so running the body again sends nothing until the field is set anew. create copies the
 * screen, the sink and the same tag into a fresh instance, and invoke runs that copy at once with
 * Unit.
 */
package app.effects3;

import app.dispatch4.AppHelpers;
import app.dalmezo.PurchaseCompleted;
import app.dalmezo.ResultReceived;
import app.skinhelper3.ResultType;
import app.viewmodel.EventSink;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // tag selects which lambda body runs
    public final int tag;
    public final PurchaseScreen state;
    public final ProductViewModel eventSink;

    public StateUpdateCoroutine(final PurchaseScreen state, final ProductViewModel eventSink, final Continuation continuation, final int tag) {
        // The arity is 2 because invoke takes a scope and a continuation.
        super(2, continuation);
        this.tag = tag;
        this.state = state;
        this.eventSink = eventSink;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        switch (tag) {
            case 0: return new StateUpdateCoroutine(state, eventSink, continuation, 0);
            default: return new StateUpdateCoroutine(state, eventSink, continuation, 1);
        }
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        int tag = this.tag;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (tag) {
            // A new instance is made for each call, so a single lambda object can be started many
            // times without sharing label state.
            case 0: return ((StateUpdateCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default: return ((StateUpdateCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int tag = this.tag;
        EventSink sink = eventSink;
        PurchaseScreen state = this.state;
        switch (tag) {
            case 0: {
                Object __suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result is checked before any state is read, so a failed resume
                // stops the body before it sends anything.
                AppHelpers.throwIfFailure(result);
                if (state.purchased) {
                    sink.onEvent(PurchaseCompleted.INSTANCE);
                    // The flag is reset only after onEvent returns; an exception from the sink
                    // leaves it set.
                    state.purchased = false;
                }
                return Unit.INSTANCE;
            }
            default: {
                Object __suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(result);
                ResultType pendingResult = state.pendingResult;
                if (pendingResult != null) {
                    sink.onEvent(new ResultReceived(pendingResult));
                    // Nulling the field marks the result as delivered, so it is not sent twice.
                    state.pendingResult = null;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
