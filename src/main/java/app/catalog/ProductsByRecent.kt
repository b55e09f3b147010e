/*
 * Holds recent products as a read-only List, printed under the ByRecent label.
 */
package app.catalog

data class ProductsByRecent<T : Product<T>>(
    override val productsWithFavorite: List<T>,
) : ItemCatalog<T> {
    override fun toString(): String = "ByRecent(productsWithFavorite=$productsWithFavorite)"
}
