/*
 * A ProductItem plus whether it is marked favorite, itself a catalog product.
 */
package product3

data class ProductWithFavorite(
    val productItem: ProductItem,
    val isFavorite: Boolean
) : app.catalog.Product<ProductWithFavorite>
