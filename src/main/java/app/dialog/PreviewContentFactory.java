/*
 * Two-argument function whose behaviour is picked by kind: kind 0 draws the scaffold drag handle,
 * and any other kind, including INSTANCE_ONE, builds a PaddingSide from the current color scheme.
 * The second argument is read as a Number on both paths, so anything else throws
 * ClassCastException.
 */
package app.dialog;

import app.dispatch4.ScreenScaffold;

import app.runtime.Composer;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.ColorScheme;
import layout.PaddingSide;
import layout.ThemeAccessor;
import layout.ViewModifiers;

public final class PreviewContentFactory implements Function2 {
    public static final PreviewContentFactory INSTANCE_ZERO = new PreviewContentFactory(0);
    public static final PreviewContentFactory INSTANCE_ONE = new PreviewContentFactory(1);
    public final int kind;

    public PreviewContentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            // Returns a PaddingSide rather than Unit, built from the theme's colorScheme and 32
            // inside a replace group that is closed before returning.
            default: {
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                composer.startReplaceGroup(-2087895482);
                ScreenScaffold screenScaffold = ScreenScaffold.INSTANCE;
                WeakHashMap cache = ViewModifiers.cache;
                ColorScheme colorScheme = ThemeAccessor.current(composer).colorScheme;
                PaddingSide paddingSide = new PaddingSide(colorScheme, 32);
                composer.endGroup(false);
                return paddingSide;
            }
            case 0: {
                Composer composer = (Composer) object;
                // Skips only when the low two bits equal 2 and the composer is skipping: flags 2
                // may skip, while flags 3 or 0 always draw.
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ScreenScaffold.INSTANCE.DragHandle(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
