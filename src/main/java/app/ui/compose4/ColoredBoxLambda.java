/*
 * Replays one AppUtils.BackArrowButton call with the two stored colors, modifier, size and content
 * callback. The composer and a single flag word follow them.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.util5.AppUtils;

public final class ColoredBoxLambda implements Function2 {
    public final long background;
    public final long contentColor;
    public final androidx.compose.ui.Modifier modifier;
    public final DimensionValue size;
    public final Function0 content;

    public ColoredBoxLambda(long background, long contentColor, androidx.compose.ui.Modifier modifier, DimensionValue dimensionValue, Function0 function, int unused) {
        this.background = background;
        this.contentColor = contentColor;
        this.modifier = modifier;
        this.size = dimensionValue;
        this.content = function;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        // The flag word comes from the constant 49 through x1.p_2.k. It is therefore the same on
        // every invocation, whatever flag the caller passes.
        int changed = x1.p_2.k(49);
        AppUtils.BackArrowButton(this.background, this.contentColor, this.modifier, this.size, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
