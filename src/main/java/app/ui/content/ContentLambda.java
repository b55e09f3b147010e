/*
 * Each instance stores up to three argument objects, one function, and the changed and defaults
 * ints. A two-argument invoke casts the stored objects to the types the chosen composable expects
 * before passing them on. The three constructors fill the same generic fields in different orders:
 * the first takes the variant as a parameter, while the other two fix variant 4 and variant 2.
 * Because the fields are typed Object, a constructor and variant that disagree surface as a
 * ClassCastException when invoke casts them.
 */
package app.ui.content;

import java.util.List;

import app.community6.UiUtils;
import helpers.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layouts.UiHelpers;
import list.SearchFilterUi;
import app.list.SearchProductUi;
import app.productui2.ProductUtils;

/* Restart lambda: re-invokes the composable selected by variant with the captured arguments. */
public final class ContentLambda implements Function2 {

    /**
     * Picks the composable in invoke: 0 cardContainer, 1 SearchResultItem, 2 ContentCard, 3
     * SuggestionList, and any other value ActionButton.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final kotlin.Function lambda;
    /**
     * Forwarded as changed | 1, so bit 0 is always set in the value handed to x1.p_2.k; for
     * example 6 becomes 7, while an odd value such as 5 stays 5.
     */
    public final int changed;
    /**
     * Forwarded unchanged as the last argument of every variant.
     */
    public final int defaults;

    /**
     * Suits variants 0, 1 and 3. First must be a Modifier, and second, third and lambda must match
     * the casts made by the chosen case.
     */
    public ContentLambda(androidx.compose.ui.Modifier first, Object second, Object third, kotlin.Function lambda, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.lambda = lambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Always variant 4. It stores the arguments of ProductUtils.ActionButton, keeping the Modifier
     * in first even though ActionButton receives it last.
     */
    public ContentLambda(String second, fa0.l_2 third, Function0 lambda, androidx.compose.ui.Modifier first, int changed, int defaults) {
        this.variant = 4;
        this.second = second;
        this.third = third;
        this.lambda = lambda;
        this.first = first;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Always variant 2. Here first holds a d1.g_2 rather than a Modifier, and case 2 passes it to
     * UiHelpers.ContentCard after second and third.
     */
    public ContentLambda(androidx.compose.ui.graphics.Shape second, androidx.compose.foundation.layout.PaddingValues third, d1.g_2 first, f2.d_2 lambda, int changed, int defaults) {
        this.variant = 2;
        this.second = second;
        this.third = third;
        this.first = first;
        this.lambda = lambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                x1.o_2 composer = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                AppHelpers.cardContainer((androidx.compose.ui.Modifier) this.first, (androidx.compose.ui.graphics.Shape) this.second, (androidx.compose.foundation.layout.PaddingValues) this.third, (f2.d_2) this.lambda, composer, x1.p_2.k(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                x1.o_2 composer2 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                UiUtils.SearchResultItem((androidx.compose.ui.Modifier) this.first, (SearchProductUi) this.second, (SearchFilterUi) this.third, (Function1) this.lambda, composer2, x1.p_2.k(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                x1.o_2 composer3 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                UiHelpers.ContentCard((androidx.compose.ui.graphics.Shape) this.second, (androidx.compose.foundation.layout.PaddingValues) this.third, (d1.g_2) this.first, (f2.d_2) this.lambda, composer3, x1.p_2.k(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                x1.o_2 composer4 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                ProductUtils.SuggestionList((androidx.compose.ui.Modifier) this.first, (List) this.second, (Function1) this.third, (Function0) this.lambda, composer4, x1.p_2.k(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                x1.o_2 composer5 = (x1.o_2) obj;
                ((Integer) obj2).getClass();
                ProductUtils.ActionButton((String) this.second, (fa0.l_2) this.third, (Function0) this.lambda, (androidx.compose.ui.Modifier) this.first, composer5, x1.p_2.k(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
