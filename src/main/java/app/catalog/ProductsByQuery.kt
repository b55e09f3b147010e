/*
 * Holds query results as an ItemCatalog; toString labels them ByQuery, not ProductsByQuery.
 */
package app.catalog

data class ProductsByQuery<T : Product<T>>(
    override val productsWithFavorite: ArrayList<T>,
) : ItemCatalog<T> {
    override fun toString(): String = "ByQuery(productsWithFavorite=$productsWithFavorite)"
}
