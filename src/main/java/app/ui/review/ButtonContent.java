/*
 * A content lambda that draws the review button for the stored value and enabled flag. When the
 * skip check on the second argument and the composer holds, it calls L on the composer instead.
 */
package app.ui.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import reviewform.ReviewFormKt;

import x1.o_2;

public final class ButtonContent implements Function2 {
    public final int value;
    public final boolean enabled;

    public ButtonContent(int i, boolean z) {
        this.value = i;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        o_2 composer = (o_2) obj;
        // Skip when nothing changed and the composer may skip
        if ((((Number) num).intValue() & 3) != 2 || !composer.y()) {
            boolean enabled = this.enabled;
            // The enabled flag goes last, after the composer, with 0 in the second slot.
            ReviewFormKt.ReviewButton(this.value, 0, composer, enabled);
        } else {
            composer.L();
        }
        return Unit.INSTANCE;
    }
}
