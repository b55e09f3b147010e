/*
 * Content lambda that emits nothing: it calls skipGroup only when the int argument's low two bits
 * equal 2, as for 6, and the composer is skipping.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.Composer;

public final class EmptyContentLambda implements Function2 {
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
