/*
 * Preview lambda that renders ScreenScaffold.Content with fixed arguments, including
 * IconFactory.create(100) and ColorPalette.previewColor.
 */
package app.screen3;

import app.dispatch4.ScreenScaffold;
import app.icons.IconFactory;
import app.preview.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x1.o_2;

public final class PreviewContent implements Function2 {

    public static final PreviewContent instance = new PreviewContent();

    @Override
    public final Object invoke(Object param1, Object param2) {
        o_2 composer = (o_2) param1;
        // Rendering is skipped only when the low two bits of param2 equal 2 (for example 2 or 6)
        // and composer.y() is true; then L is called instead.
        if ((((Number) param2).intValue() & 3) == 2 && composer.y()) {
            composer.L();
        } else {
            ScreenScaffold.instance.Content(null, 32, 4, IconFactory.create(100), ColorPalette.previewColor, composer, 197040, 1);
        }
        return Unit.INSTANCE;
    }
}
