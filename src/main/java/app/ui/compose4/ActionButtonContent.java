/*
 * Captures every argument of one ComposeUtils.ActionButton call so the same button can be emitted
 * again later. invoke casts its first argument to Composer, unboxes the second without using it,
 * converts the stored flag words and repeats the call with the stored fields in constructor order.
 * changed and changed1 both pass through ComposeUpdater.updateChangedFlags, but only changed gets
 * its low bit set first; defaults is forwarded untouched.
 */
package app.ui.compose4;

import layout.ShapeToken;

import app.dispatch4.ButtonVariant;

import androidx.compose.ui.Modifier;

import app.ui.common.ComposeUtils;

import runtime.Composer;

import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {

    public final String text;
    public final boolean enabled;
    public final float elevation;
    public final ButtonVariant variant;
    public final long color;
    public final ShapeToken shape;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function2 icon;
    public final Function2 label;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ActionButtonContent(Modifier modifier, String text, boolean enabled, float elevation, ButtonVariant variant, long color, ShapeToken shape, Function0 onClick, Function2 icon, Function2 label, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.elevation = elevation;
        this.variant = variant;
        this.color = color;
        this.shape = shape;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // Example: a stored changed of 6 is sent as 7, while an odd value such as 5 stays 5 before
        // conversion.
        int $changed = ComposeUpdater.updateChangedFlags(changed | 1);
        int $default = ComposeUpdater.updateChangedFlags(changed1);
        ComposeUtils.ActionButton(modifier, text, enabled, elevation, variant, color, shape, onClick, icon, label, composer, $changed, $default, defaults);
        return Unit.INSTANCE;
    }
}
