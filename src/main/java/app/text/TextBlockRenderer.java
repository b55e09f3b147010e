/*
 * A Function2 that draws an IngredientOvalLabel using the text, color and modifier captured at
 * construction and the Composer passed to invoke.
 */
package app.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.Composer;
import app.compose.ComposeUpdater;
import androidx.compose.ui.Modifier;
import app.productui.ProductUiUtilsKt;

public final class TextBlockRenderer implements Function2 {
    public final long $color;
    public final Modifier $style;
    public final String $text;

    /**
     * The fourth argument is accepted but not stored, so invoke never sees it.
     */
    public TextBlockRenderer(String str, long j, Modifier modifier2, int i) {
        this.$text = str;
        this.$color = j;
        this.$style = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Always passes changedFlags(1), whatever flags the caller supplied.
        ProductUiUtilsKt.IngredientOvalLabel(this.$text, this.$color, this.$style, composer, ComposeUpdater.changedFlags(1));
        return Unit.INSTANCE;
    }
}
