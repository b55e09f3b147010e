/*
 * Captures every argument of one IngredientsSection.IngredientsList call and repeats that call
 * when invoked with a composer. This lets the same list be drawn again later from the same inputs.
 */
package app.ingredients.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.text2.TextSource;

import androidx.compose.ui.graphics.Shape;

import x1.o_2;
import x1.p_2;

public final class ChipContent implements Function2 {

    public final Modifier textStyle;
    public final List items;
    public final boolean enabled;
    public final TextSource colors;
    public final boolean selected;
    public final boolean clickable;
    public final Shape shape;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onValueChange;
    public final Function0 onDismiss;

    /**
     * The eleven values are stored as given and reused on every invoke; the trailing int is
     * accepted but not kept.
     */
    public ChipContent(Modifier textStyle, List items, boolean enabled, TextSource colors, boolean selected, boolean clickable, Shape shape, Function0 onClick, Function0 onLongClick, Function1 onValueChange, Function0 onDismiss, int default_value) {
        this.textStyle = textStyle;
        this.items = items;
        this.enabled = enabled;
        this.colors = colors;
        this.selected = selected;
        this.clickable = clickable;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an o_2 composer; any other type throws ClassCastException.
        o_2 composer = (o_2) obj;

        ((Integer) obj2).getClass();

        // The flags for IngredientsList come from p_2.k with a fixed argument, not from the
        // Integer passed in, so every replay uses the same flags.
        int changed = p_2.k(7);

        // The arguments are passed in the order they were captured, followed by the composer and
        // the computed flags.
        IngredientsSection.IngredientsList(textStyle, items, enabled, colors, selected, clickable, shape, onClick, onLongClick, onValueChange, onDismiss, composer, changed);

        return Unit.INSTANCE;
    }
}
