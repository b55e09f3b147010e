/*
 * Captures the text, ReviewTextUi, flag, Shape, long and Function1 callback so that a later
 * two-argument invoke re-renders ClassRegistry.ReviewTextField with them in the same order,
 * passing 1 through x1.p_2.k and returning Unit.
 */
package app.ui.content;

import functions.ClassRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.productreview.ReviewTextUi;

public final class RowLambda implements Function2 {

    public final String text;
    public final ReviewTextUi reviewText;
    public final boolean flag;
    public final androidx.compose.ui.graphics.Shape shape;
    public final long value;
    public final Function1 onChange;

    /**
     * The trailing int i is not stored.
     */
    public RowLambda(String str, ReviewTextUi reviewTextUi, boolean z, androidx.compose.ui.graphics.Shape shape, long j, Function1 function1, int i) {
        this.text = str;
        this.reviewText = reviewTextUi;
        this.flag = z;
        this.shape = shape;
        this.value = j;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer; its value is otherwise unused, and a null or any
        // other type throws.
        x1.o_2 composer = (x1.o_2) obj;
        ((Integer) obj2).getClass();
        ClassRegistry.ReviewTextField(this.text, this.reviewText, this.flag, this.shape, this.value, this.onChange, composer, x1.p_2.k(1));
        return Unit.INSTANCE;
    }
}
