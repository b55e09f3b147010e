/*
 * Function0 whose invoke always throws a NullPointerException, since throw null raises one; the
 * constructor passes arity to LambdaBase.
 */
package app.stub;

import app.util4.LambdaBase;

import kotlin.jvm.functions.Function0;

public final class NothingFunction extends LambdaBase implements Function0<Object> {

    @Override
    public final Object invoke() {
        // Never returns normally.
        throw null;
    }

    public NothingFunction(int arity) {
        super(arity);
    }
}
