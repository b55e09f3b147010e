/*
 * A default favorites list of placeholder items, built once at class load and shared by every
 * reader.
 */
package app.favorite.ui;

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
            // Placeholder i gets ProductId.fromIndex(i), for i from 0 to 6.
            builder.add(new ProductItem(new LoadingProductUi(ProductId.fromIndex(i)), NotFavoriteState.INSTANCE));
        }
        // z_2.a finishes the builder before the result is wrapped by AppHelpers.toImmutableSet.
        defaultItems = AppHelpers.toImmutableSet(z_2.a(builder));
    }
}
