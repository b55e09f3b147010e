/*
 * Defers one icon-button draw until it is invoked with a composer and an integer flag.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.buttons.IconButtons;

/**
 * Captures one IconButtons.IconActionButton call. The stored values are forwarded in constructor
 * order, with the composer placed before the two flag words.
 */
public final class SizedButtonLambda implements Function2 {
    public final int count;
    public final long color;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * size accepts any DimensionValue, including the shared BigShapeSize.BIG or
     * MediumShapeSize.MEDIUM instances.
     */
    public final DimensionValue size;
    /**
     * variant is a material3 ButtonColors value forwarded as the sixth argument.
     */
    public final androidx.compose.material3.ButtonColors variant;
    public final Function0 onClick;
    public final int changed;
    public final int changed2;

    public SizedButtonLambda(int count, long color, boolean enabled, androidx.compose.ui.Modifier modifier, DimensionValue size, androidx.compose.material3.ButtonColors variant, Function0 onClick, int changed, int changed2) {
        this.count = count;
        this.color = color;
        this.enabled = enabled;
        this.modifier = modifier;
        this.size = size;
        this.variant = variant;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        x1.o_2 composer = (x1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        // changed gains bit 0 before x1.p_2.k, so a stored 0 becomes 1, and changed2 is not
        // rewritten. All fields are final and invoke keeps no state, so repeated invocations pass
        // identical arguments.
        int changed = x1.p_2.k(this.changed | 1);
        IconButtons.IconActionButton(this.count, this.color, this.enabled, this.modifier, this.size, this.variant, this.onClick, composer, changed, this.changed2);
        return Unit.INSTANCE;
    }
}
