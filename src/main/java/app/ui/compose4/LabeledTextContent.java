/*
 * Holds the fifteen constructor values of one ComposeUtils.LabeledText call and replays it on
 * invoke with the given Composer, unboxing and discarding the second argument. Two style objects
 * travel separately: shape is a layout ShapeToken and shapeSpec a Compose Shape, and both reach
 * LabeledText in that order, between lineHeight and letterSpacing. Three int words close the call:
 * the two converted flag words and the untouched defaults word.
 */
package app.ui.compose4;

import layout.ShapeToken;

import androidx.compose.ui.graphics.Shape;

import app.dispatch4.ButtonVariant;

import androidx.compose.ui.Modifier;

import app.ui.common.ComposeUtils;

import runtime.Composer;

import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledTextContent implements Function2 {

    public final String text;
    public final boolean enabled;
    public final boolean singleLine;
    public final long color;
    public final ButtonVariant variant;
    public final float lineHeight;
    public final ShapeToken shape;
    public final Shape shapeSpec;
    public final float letterSpacing;
    public final long background;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public LabeledTextContent(String text, boolean enabled, boolean singleLine, long color, ButtonVariant variant, float lineHeight, ShapeToken shape, Shape shapeSpec, float letterSpacing, long background, Modifier modifier, Function0 onClick, int changed, int changed1, int defaults) {
        this.text = text;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.color = color;
        this.variant = variant;
        this.lineHeight = lineHeight;
        this.shape = shape;
        this.shapeSpec = shapeSpec;
        this.letterSpacing = letterSpacing;
        this.background = background;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // Only the first flag word gets its low bit set; changed1 is converted without it, so
        // changed 8 is sent as 9 while changed1 8 stays 8 before conversion.
        int $changed = ComposeUpdater.updateChangedFlags(changed | 1);
        int $default = ComposeUpdater.updateChangedFlags(changed1);
        ComposeUtils.LabeledText(text, enabled, singleLine, color, variant, lineHeight, shape, shapeSpec, letterSpacing, background, modifier, onClick, composer, $changed, $default, defaults);
        return Unit.INSTANCE;
    }
}
