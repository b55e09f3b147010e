/*
 * Replays one AppHelpers.StyledText call from app.util with the stored modifier, label, text
 * style, maxLines, brush, colour, enabled flag and alpha, using the invoking Composer. The numeric
 * second argument is unboxed and ignored; the changed word gets bit 0 set before
 * updateChangedFlags and defaults is passed as stored.
 */
package app.ui.compose4;

import androidx.compose.ui.text.TextStyle;

import drawing.brush.BrushSpec;

import androidx.compose.ui.Modifier;

import app.util.AppHelpers;

import runtime.Composer;

import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {

    public final Modifier modifier;
    public final String label;
    public final TextStyle textStyle;
    public final BrushSpec brush;
    public final long color;
    public final float alpha;
    public final int changed;
    public final int defaults;
    /**
     * Passed straight through with no range check here, so zero or negative values reach
     * StyledText as given.
     */
    public final int maxLines;
    public final boolean enabled;

    public ProgressContent(Modifier modifier, String label, TextStyle textStyle, int maxLines, BrushSpec brush, long color, boolean enabled, float alpha, int changed, int defaults) {
        this.modifier = modifier;
        this.label = label;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.brush = brush;
        this.color = color;
        this.enabled = enabled;
        this.alpha = alpha;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        int $changed = ComposeUpdater.updateChangedFlags(this.changed | 1);
        AppHelpers.StyledText(this.modifier, this.label, this.textStyle, this.maxLines, this.brush, this.color, this.enabled, this.alpha, composer, $changed, this.defaults);
        return Unit.INSTANCE;
    }
}
