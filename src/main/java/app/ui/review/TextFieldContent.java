/*
 * Captures every argument of ReviewTextField so the field can be drawn later from invoke. invoke
 * forwards the stored modifier, text, count, enabled flag and callback together with the composer
 * it receives.
 */
package app.ui.review;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import reviewform.ReviewFormKt;

import x1.o_2;
import x1.p_2;

public final class TextFieldContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int count;
    public final boolean enabled;
    public final Function1 onTextChange;
    public final int changed;
    public final int defaults;

    public TextFieldContent(Modifier modifier, String str, int i, boolean z, Function1 function1, int i2, int i3) {
        this.modifier = modifier;
        this.text = str;
        this.count = i;
        this.enabled = z;
        this.onTextChange = function1;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        o_2 composer = (o_2) obj;
        ((Number) num).intValue();
        // The stored changed value is ORed with 1 before conversion, so 6 becomes 7 and 7 stays 7,
        // while defaults passes through untouched.
        int changed = p_2.k(this.changed | 1);
        ReviewFormKt.ReviewTextField(this.modifier, this.text, this.count, this.enabled, this.onTextChange, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
