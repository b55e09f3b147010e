/*
 * A coroutine body with two behaviours chosen by kind. Kind 0 sets a boolean state from a text
 * style read off another state, while any other kind sends an event to a ProductViewModel. Each
 * run goes through invoke, which builds a fresh copy via create and then runs invokeSuspend with
 * Unit.
 */
package app.settings.ui;

import coroutine3.SuspendLambda;

import app.continuation.Continuation;
import app.coroutine.scope.CoroutineScope;
import app.dispatch4.BlackBox;
import app.ingredient.state.ProductViewModel;
import app.runtime.BooleanState;
import app.style.TextStyle;
import app.viewmodel.EventSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import productHistory.HairType;
import productHistory.OpenProductDetails;

public final class SuspendStateAction extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object argument;

    public SuspendStateAction(int kind, Object target, Object argument, Continuation continuation, boolean flag) {
        super(2, continuation);
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies keep the same target, argument and flag. Any kind other than 0 is rebuilt as kind
        // 1, which invokeSuspend handles like every other nonzero kind.
        switch (kind) {
            default:
                return new SuspendStateAction(1, (ProductViewModel) this.target, (String) this.argument, continuation, this.flag);
            case 0:
                return new SuspendStateAction(0, (BooleanState) this.target, (BooleanState) this.argument, continuation, this.flag);
        }
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((SuspendStateAction) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object argument = this.argument;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            default: {
                EventSink sink = (ProductViewModel) target;
                BlackBox.throwOnFailure(result);
                // With flag false, the argument is sent wrapped in an OpenProductDetails event.
                // With flag true, the argument is ignored and HairType.INSTANCE is sent.
                if (!flag) {
                    sink.sendEvent(new OpenProductDetails((String) argument));
                } else {
                    sink.sendEvent(HairType.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                BlackBox.throwOnFailure(result);
                ((BooleanState) argument).setValue(!flag || Float.compare(((TextStyle) ((BooleanState) target).getValue()).value, 0) <= 0);
                return Unit.INSTANCE;
            }
        }
    }
}
