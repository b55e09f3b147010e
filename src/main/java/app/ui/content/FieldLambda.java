/*
 * Holds a Modifier, two objects, a float and two booleans so that a later two-argument invoke
 * re-renders either a user review card or a simple product item. The constructor decides the
 * variant: the UserUi constructor sets 0 and the SimpleProductItemUi constructor sets 1. Invoke
 * then casts first and second to match. Both branches pass 7 through x1.p_2.k and return Unit.
 */
package app.ui.content;

import app.config3.AuthorizationType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import product.ui.SimpleProductItemUi;
import app.productreview.UserUi;
import app.text2.TextSource;
import tasks.AppUtils;

public final class FieldLambda implements Function2 {

    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final Object first;
    /**
     * Holds a TextSource in variant 0 and the Function1 callback in variant 1; in variant 1 it is
     * passed last, after both flags.
     */
    public final Object second;
    public final float value;
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * Sets variant 0; the trailing int i is not stored.
     */
    public FieldLambda(androidx.compose.ui.Modifier modifier, UserUi first, TextSource second, float value, boolean firstFlag, boolean secondFlag, int i) {
        this.variant = 0;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                x1.o_2 composer = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                AppUtils.UserReviewCard(this.modifier, (UserUi) this.first, (TextSource) this.second, this.value, this.firstFlag, this.secondFlag, composer, x1.p_2.k(7));
                break;
            default:
                x1.o_2 composer2 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                AuthorizationType.SimpleProductItem(this.modifier, (SimpleProductItemUi) this.first, this.value, this.firstFlag, this.secondFlag, (Function1) this.second, composer2, x1.p_2.k(7));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets variant 1 and stores the callback in second; the trailing int is not kept.
     */
    public FieldLambda(androidx.compose.ui.Modifier modifier, SimpleProductItemUi first, float value, boolean firstFlag, boolean secondFlag, Function1 second, int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.first = first;
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.second = second;
    }
}
