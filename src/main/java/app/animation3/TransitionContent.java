/*
 * Holds the arguments of one animateContentWithLabel call so that the call can be replayed later
 * with a fresh Composer. invoke reads the composer from its first argument and passes every stored
 * value back unchanged. The only change is to the stored flags.
 */
package app.animation3;

import androidx.compose.ui.Alignment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dispatch4.UiHelpers;
import androidx.compose.ui.Modifier;
import app.render.Indication;
import app.util4.LambdaBase;

import runtime.Composer;
import runtime.ComposeUpdater;

public final class TransitionContent extends LambdaBase implements Function2 {
    public final Object content;
    public final Modifier modifier;
    public final Function1 onClick;
    public final Alignment alignment;
    public final String contentDescription;
    public final Function1 onValueChange;
    public final Indication colors;
    /**
     * Before replay, the lowest bit is set and the result goes through
     * ComposeUpdater.changedFlags.
     */
    public final int flags;
    /**
     * Passed through to the replayed call unchanged as its last argument.
     */
    public final int changed;

    public TransitionContent(Object obj, Modifier modifier2, Function1 function1, Alignment alignment, String str, Function1 function12, Indication indication, int i, int i2) {
        super(2);
        this.content = obj;
        this.modifier = modifier2;
        this.onClick = function1;
        this.alignment = alignment;
        this.contentDescription = str;
        this.onValueChange = function12;
        this.colors = indication;
        this.flags = i;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR with 1 sets the lowest bit, e.g. flags 6 become 7, before the conversion.
        int k = ComposeUpdater.changedFlags(this.flags | 1);
        int i = this.changed;
        Object obj3 = this.content;
        Modifier modifier2 = this.modifier;
        Function1 function1 = this.onClick;
        Alignment alignment = this.alignment;
        String str = this.contentDescription;
        Function1 function12 = this.onValueChange;
        Indication indication = this.colors;
        // The argument order must match animateContentWithLabel's parameters exactly, with the
        // composer and both flag values placed after the seven stored values.
        UiHelpers.animateContentWithLabel(obj3, modifier2, function1, alignment, str, function12, indication, composer, k, i);
        return Unit.INSTANCE;
    }
}
