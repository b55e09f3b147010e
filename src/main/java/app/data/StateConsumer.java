/*
 * One-argument function whose meaning depends on kind. Kind 0 treats the argument as a
 * Continuation and returns whatever AppUtils.loadDorbeLorAnswers gives for the owner. Any other
 * kind treats it as an ArrayMap2, hands it to owner.fetchRelations and returns Unit.
 */
package app.data;

import app.codec2.AppUtils;
import collections2.ArrayMap2;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateConsumer implements Function1 {

    public final int kind;
    public final LazyContext owner;

    public StateConsumer(LazyContext lazyContext, int kind) {
        this.kind = kind;
        this.owner = lazyContext;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Continuation continuation = (Continuation) value;
                LazyContext lazyContext = this.owner;
                // Throws NullPointerException here if owner is null.
                lazyContext.getClass();
                return AppUtils.loadDorbeLorAnswers(lazyContext, continuation);
            }
            default:
                this.owner.fetchRelations((ArrayMap2) value);
                return Unit.INSTANCE;
        }
    }
}
