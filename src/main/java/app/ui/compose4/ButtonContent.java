/*
 * Holds the arguments of one ComposeUtils.ExpandableText call and replays that call when invoked
 * with a Composer, unboxing the numeric second argument without using it. Fields pass through in
 * the order the constructor receives them, from text down to modifier, followed by the converted
 * changed word and the untouched defaults word.
 */
package app.ui.compose4;

import transform.BooleanTransform;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;

import app.ui.common.ComposeUtils;

import runtime.Composer;

import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {

    public final String text;
    public final boolean enabled;
    public final boolean selected;
    /**
     * Boxed so it can be null; it is forwarded as is, with no check in this class.
     */
    public final Integer iconRes;
    public final Function0 onClick;
    public final Function2 content;
    public final BooleanTransform transform;
    public final long color;
    public final Shape shape;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ButtonContent(String text, boolean enabled, boolean selected, Integer iconRes, Function0 onClick, Function2 content, BooleanTransform transform, long color, Shape shape, Modifier modifier, int changed, int defaults) {
        this.text = text;
        this.enabled = enabled;
        this.selected = selected;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.content = content;
        this.transform = transform;
        this.color = color;
        this.shape = shape;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // Setting bit 0 here means a stored changed of 0 reaches updateChangedFlags as 1.
        int $changed = ComposeUpdater.updateChangedFlags(this.changed | 1);
        ComposeUtils.ExpandableText(this.text, this.enabled, this.selected, this.iconRes, this.onClick, this.content, this.transform, this.color, this.shape, this.modifier, composer, $changed, this.defaults);
        return Unit.INSTANCE;
    }
}
