/*
 * Stateless composable body shared through instance. It draws ScreenScaffold content with fixed
 * arguments or, in one flag case, calls composer.L() instead.
 */
package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispatch4.ScreenScaffold;
import app.preview.ColorPalette;
import k1.e_2;
import x1.o_2;

public final class ScreenContentLambda implements Function2 {
    public static final ScreenContentLambda instance = new ScreenContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // Only the low two bits count. With flags 2 and y() true, L() runs; flags 3, or y() false,
        // render the content.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.y()) {
            ScreenScaffold.INSTANCE.Content(null, 32, 4, e_2.a(100), ColorPalette.accent, composer, 197040, 1);
        } else {
            composer.L();
        }
        return Unit.INSTANCE;
    }
}
