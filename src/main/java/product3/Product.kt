/*
 * Wraps a product and its favorite flag as a ProductSearchItem.
 */
package product3

data class Product(val product: ProductWithFavorite): ProductSearchItem
