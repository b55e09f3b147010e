/*
 * A content lambda that renders one of two product text fields with the stored text, enabled flag
 * and change callback. The type picks the field, and both branches pass the same arguments and
 * return Unit.
 */
package app.ui.icons2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import util.AppUtils;

import x1.o_2;
import x1.p_2;

public final class ContentSlot implements Function2 {
    // 0 shows the product name field, any other value the product text field
    public final int type;
    public final String text;
    public final boolean enabled;
    public final Function1 onValueChange;

    public ContentSlot(String str, boolean z, Function1 function1, int i, int i2) {
        this.type = i2;
        this.text = str;
        this.enabled = z;
        this.onValueChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        int type = this.type;
        // The first argument must be an o_2 and the second a Number, or these casts throw
        // ClassCastException before any field is drawn.
        o_2 composer = (o_2) obj;
        ((Number) num).intValue();
        switch (type) {
            case 0: {
                int changed = p_2.k(1);
                AppUtils.ProductNameField(this.text, this.enabled, this.onValueChange, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = p_2.k(1);
                AppUtils.ProductTextField(this.text, this.enabled, this.onValueChange, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
