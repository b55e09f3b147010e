/*
 * Calls ScreenScaffold.Content with a preview palette, unless the low two bits of the mask equal 2
 * and composer.y() returns true.
 */
package app.pipeline2;

import app.dispatch4.ScreenScaffold;
import app.preview.ColorPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import x1.o_2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        o_2 composer = (o_2) p1;
        int mask = ((Number) p2).intValue();
        // With a mask of 2 and y() true, only composer.L() runs. A mask of 0 or 3 always reaches
        // Content.
        if ((mask & 3) != 2 || !composer.y()) {
            ScreenScaffold.INSTANCE.Content(null, 0.0f, 0.0f, null, ColorPalette.previewContent, composer, 196608, 15);
            return Unit.INSTANCE;
        }
        composer.L();
        return Unit.INSTANCE;
    }
}
