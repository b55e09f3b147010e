package app.favorite.model;

import kotlinx.collections.immutable.PersistentList;
import app.util.AppHelpers;


import kotlin.collections.z_2;

import product.ui.LoadingProductUi;

import product3.ProductId;

public abstract class FavoriteItems {
    public static final PersistentList defaultItems;

    static {
        // Seven loading placeholders, none of them marked as favorite
        t90.d_2 builder = z_2.b();
        for (int i = 0; i < 7; i++) {
            // Each placeholder is keyed by the product id for its own index, 0 to 6.
            builder.add(new UvSunScreenProductUi(new LoadingProductUi(ProductId.fromIndex(i)), NotFavoriteStatus.INSTANCE));
        }
        // Frozen as immutable so every reader shares the same defaults.
        defaultItems = AppHelpers.toImmutableSet(z_2.a(builder));
    }
}
