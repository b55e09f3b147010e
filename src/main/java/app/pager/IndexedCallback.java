/*
 * Captures an index into a product list plus a Function1; when invoked it reads that element and
 * passes either the element itself, for variant 0, or its productId, for any other variant, to the
 * callback.
 */
package app.pager;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import product.recommendation.ProductRecommendationUi;

public final class IndexedCallback implements Function0 {

    public final int variant;
    public final Function1 callback;
    public final ImmutableList products;
    public final int index;

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // The lookup happens at invoke time, not at construction, so an index outside the
                // list only fails then, with IndexOutOfBoundsException.
                Object item = products.get(index);
                callback.invoke(item);
                break;
            default:
                // The element must be a ProductRecommendationUi here, or the cast throws
                // ClassCastException.
                String productId = ((ProductRecommendationUi) products.get(index)).productId;
                callback.invoke(productId);
        }
        return Unit.INSTANCE;
    }

    public IndexedCallback(int index, int variant, ImmutableList products, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.products = products;
        this.index = index;
    }
}
