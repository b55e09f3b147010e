/*
 * Creates a new ItemState(0, 0) on every invocation and passes its arity to ArityLambda.
 */
package app.paging;

import app.util4.ArityLambda;

import kotlin.jvm.functions.Function0;

public final class SessionFactory extends ArityLambda implements Function0 {

    public SessionFactory(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ItemState(0, 0);
    }
}
