/*
 * Captures every argument of one CoroutineHelpers.AlphaClickable call and replays it when invoked
 * with a composer and an integer flag. The values go through in constructor order, with the
 * composer inserted after interactionSource and before the two flag words.
 */
package app.ui.compose4;

import helpers.CoroutineHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlphaClickableLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final float alpha;
    public final long color;
    public final long contentColor;
    public final Function0 onClick;
    public final f2.d_2 interactionSource;
    public final int changed;
    public final int changed2;

    public AlphaClickableLambda(androidx.compose.ui.Modifier modifier, boolean enabled, float alpha, long color, long contentColor, Function0 onClick, f2.d_2 interactionSource, int changed, int changed2) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.alpha = alpha;
        this.color = color;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        // Only the first flag word is rewritten: bit 0 is set, so 0b0110 becomes 0b0111, and then
        // it passes through x1.p_2.k. changed2 goes through as stored, and the incoming flag is
        // unboxed only as a type check.
        int changed = x1.p_2.k(this.changed | 1);
        CoroutineHelpers.AlphaClickable(this.modifier, this.enabled, this.alpha, this.color, this.contentColor, this.onClick, this.interactionSource, composer, changed, this.changed2);
        return Unit.INSTANCE;
    }
}
