/*
 * A content lambda that draws either a skin care tip or a toggle option from the same stored
 * modifier, two flags and change callback. invoke casts its first argument to o_2, so any other
 * object fails with ClassCastException. It passes first before second to either component and
 * returns Unit.
 */
package app.ui.review;

import app.ui.components2.UiComponents;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import toggles.ToggleComponents;

import x1.o_2;
import x1.p_2;

public final class ToggleContent implements Function2 {
    // 0 shows the skin care tip, any other value the toggle option
    public final int type;
    public final Modifier modifier;
    public final boolean first;
    public final boolean second;
    public final Function1 onChange;

    public ToggleContent(Modifier modifier, boolean z, boolean z2, Function1 function1, int i, int i2) {
        this.type = i2;
        this.modifier = modifier;
        this.first = z;
        this.second = z2;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        switch (this.type) {
            case 0: {
                o_2 composer = (o_2) obj;
                ((Number) num).intValue();
                int changed = p_2.k(1);
                UiComponents.SkinCareTip(this.modifier, this.first, this.second, this.onChange, composer, changed);
                return Unit.INSTANCE;
            }
            // Every type other than 0 lands here, so a new value needs its own case above this one
            // to get different content.
            default: {
                o_2 composer = (o_2) obj;
                ((Number) num).intValue();
                int changed = p_2.k(1);
                ToggleComponents.ToggleOption(this.modifier, this.first, this.second, this.onChange, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
