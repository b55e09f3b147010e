package app.ui.compose4;

import chips.ArgumentValidator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.text2.TextSource;

public final class ChipLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int index;
    public final TextSource state;
    public final androidx.compose.ui.graphics.Shape shape;
    public final long color;
    public final q2.w_2 border;
    public final Function0 onClick;
    public final int changed;

    /**
     * unusedFlag is dropped. count is stored as index, and the last argument is stored as changed.
     */
    public ChipLambda(androidx.compose.ui.Modifier modifier, int count, TextSource text, androidx.compose.ui.graphics.Shape shape, long color, q2.w_2 border, Function0 onClick, int unusedFlag, int changed) {
        this.modifier = modifier;
        this.index = count;
        this.state = text;
        this.shape = shape;
        this.color = color;
        this.border = border;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        // The first flag word is always the constant 7 rather than a stored value, so callers
        // cannot change it. The stored changed goes into the second flag slot.
        int changed = x1.p_2.k(7);
        ArgumentValidator.Chip(this.modifier, this.index, this.state, this.shape, this.color, this.border, this.onClick, composer, changed, this.changed);
        return Unit.INSTANCE;
    }
}
