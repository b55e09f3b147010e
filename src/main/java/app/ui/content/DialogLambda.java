/*
 * Captures a Modifier, two objects, a boolean and a long so that a later two-argument invoke can
 * re-render one of three composables with them. Variants 0 and 1 call ProductItemsKt.ProductHeader
 * and ReviewRecommendationRow, with the Modifier first and second cast to Shape. Variant 2 calls
 * RenreNoKt.AnswerText with both objects cast to String and the Modifier last. Each branch passes
 * 1 through x1.p_2.k and returns Unit.
 */
package app.ui.content;

import renreno.RenreNoKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.productreview.MetricsUi;
import app.text2.FromString;

public final class DialogLambda implements Function2 {

    /**
     * Taken from the last constructor argument for variants 0 and 1, and fixed at 2 by the String
     * constructor; any value other than 0 or 1 reaches the AnswerText branch.
     */
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final long value;

    /**
     * Used for variants 0 and 1. First must be a MetricsUi for variant 0 and a FromString for
     * variant 1, and second must be a androidx.compose.ui.graphics.Shape in both.
     */
    public DialogLambda(androidx.compose.ui.Modifier modifier, Object first, boolean flag, androidx.compose.ui.graphics.Shape second, long value, int i, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.value = value;
    }

    /**
     * Fixes variant 2. The trailing int is not stored, and second holds the second String here
     * rather than a Shape.
     */
    public DialogLambda(String first, String second, long value, boolean flag, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 2;
        this.first = first;
        this.second = second;
        this.value = value;
        this.flag = flag;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                x1.o_2 composer = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                ProductItemsKt.ProductHeader(this.modifier, (MetricsUi) this.first, this.flag, (androidx.compose.ui.graphics.Shape) this.second, this.value, composer, x1.p_2.k(1));
                break;
            case 1:
                x1.o_2 composer2 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                ProductItemsKt.ReviewRecommendationRow(this.modifier, (FromString) this.first, this.flag, (androidx.compose.ui.graphics.Shape) this.second, this.value, composer2, x1.p_2.k(1));
                break;
            default:
                x1.o_2 composer3 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                RenreNoKt.AnswerText((String) this.first, (String) this.second, this.value, this.flag, this.modifier, composer3, x1.p_2.k(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
