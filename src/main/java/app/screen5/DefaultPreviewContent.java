/*
 * Composable preview content, shared through one instance, that draws
 * ScreenScaffold.instance.Scaffold with an icon from IconFactory.create(100) and the background
 * colour.
 */
package app.screen5;

import app.dispatch4.ScreenScaffold;

import app.preview.ColorPalette;

import app.icons.IconFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class DefaultPreviewContent implements Function2 {
    public static final DefaultPreviewContent instance = new DefaultPreviewContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Skipped, with the earlier output kept, only when the low two bits of changed are 2 and
        // the composer is skipping.
        if ((((Number) changed).intValue() & 3) != 2 || !c.getSkipping()) {
            ScreenScaffold.instance.Scaffold(null, 32, 4, IconFactory.create(100), ColorPalette.background, c, 197040, 1);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
