package app.favorite.model;

import kotlinx.collections.immutable.PersistentList;
import app.util.AppHelpers;



import product.ui.LoadingProducts;

import product3.ProductId;

public abstract class FavoriteItems {
    public static final PersistentList defaultItems;

    static {
        // Seven loading placeholders, none of them marked as favorite
        // The builder is made here, not through kotlin.collections.z_2: a class of a kotlin.* package is shared
        // with Robolectric's sandbox, so its t90.d_2 would be another class than this one's.
        t90.d_2 builder = new t90.d_2();
        for (int i = 0; i < 7; i++) {
            // Each placeholder is keyed by the product id for its own index, 0 to 6.
            builder.add(new UvSunScreenProductUi(LoadingProducts.loadingProductAt(i), NotFavoriteStatus.INSTANCE));
        }
        // Frozen as immutable so every reader shares the same defaults.
        defaultItems = AppHelpers.toImmutableSet(builder.build());
    }
}
