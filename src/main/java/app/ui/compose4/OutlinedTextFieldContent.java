/*
 * Captures the sixteen values needed for one ComposeUtils.StyledText call and replays it each time
 * it is invoked with a Composer, discarding the unboxed second argument. The three padding floats
 * sit between singleLine and variant, and the leading and trailing content lambdas come last
 * before the three int words, matching the argument order StyledText receives.
 */
package app.ui.compose4;

import app.dispatch4.ButtonVariant;

import layout.ShapeToken;

import androidx.compose.ui.Modifier;

import app.ui.common.ComposeUtils;

import runtime.Composer;

import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldContent implements Function2 {

    /**
     * Field order differs from constructor order; only the constructor order matters to callers,
     * since invoke names each field explicitly.
     */
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final String text;
    public final boolean enabled;
    public final boolean singleLine;
    public final ButtonVariant variant;
    public final long color;
    public final ShapeToken shape;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public OutlinedTextFieldContent(String text, boolean enabled, boolean singleLine, float paddingStart, float paddingTop, float paddingEnd, ButtonVariant variant, long color, ShapeToken shape, Modifier modifier, Function0 onClick, Function2 leadingContent, Function2 trailingContent, int changed, int changed1, int defaults) {
        this.text = text;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.variant = variant;
        this.color = color;
        this.shape = shape;
        this.modifier = modifier;
        this.onClick = onClick;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // changed gets bit 0 before conversion and changed1 does not; defaults is forwarded
        // unchanged.
        int $changed = ComposeUpdater.updateChangedFlags(changed | 1);
        int $default = ComposeUpdater.updateChangedFlags(changed1);
        ComposeUtils.StyledText(text, enabled, singleLine, paddingStart, paddingTop, paddingEnd, variant, color, shape, modifier, onClick, leadingContent, trailingContent, composer, $changed, $default, defaults);
        return Unit.INSTANCE;
    }
}
