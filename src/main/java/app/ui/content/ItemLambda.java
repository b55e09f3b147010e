/*
 * Stores a boolean, a long and two objects so that a later two-argument invoke re-renders either
 * ErrorLogger.ReviewGroupItem or UiHelpers.ActionChip. The constructor used sets the variant: 0
 * for the ReviewGroup form and 1 for the Modifier form. Invoke casts first and second back to the
 * matching types. Both branches pass 1 through x1.p_2.k and return Unit.
 */
package app.ui.content;

import compose.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import logging.ErrorLogger;
import app.productreview.ReviewGroup;

public final class ItemLambda implements Function2 {

    public final int variant;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final long value;

    /**
     * Variant 0: first holds the ReviewGroup and second the Shape; the int i is not stored.
     */
    public ItemLambda(ReviewGroup first, boolean flag, androidx.compose.ui.graphics.Shape second, long value, int i) {
        this.variant = 0;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                x1.o_2 composer = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                ErrorLogger.ReviewGroupItem((ReviewGroup) this.first, this.flag, (androidx.compose.ui.graphics.Shape) this.second, this.value, composer, x1.p_2.k(1));
                break;
            default:
                x1.o_2 composer2 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                // In variant 1, first is a androidx.compose.ui.Modifier and second a Function0, and value is passed
                // before flag, unlike variant 0.
                UiHelpers.ActionChip((androidx.compose.ui.Modifier) this.first, this.value, this.flag, (Function0) this.second, composer2, x1.p_2.k(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 1: first holds the Modifier and second the Function0 callback; the int i is not
     * stored.
     */
    public ItemLambda(androidx.compose.ui.Modifier first, long value, boolean flag, Function0 second, int i) {
        this.variant = 1;
        this.first = first;
        this.value = value;
        this.flag = flag;
        this.second = second;
    }
}
