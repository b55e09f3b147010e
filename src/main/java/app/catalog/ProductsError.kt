/*
 * Carries a throwable as an ItemSource, not an ItemCatalog; toString prints Error(throwable=…).
 */
package app.catalog

data class ProductsError<T : Product<T>>(
        val throwable: Throwable,
) : ItemSource<T> {
    override fun toString(): String = "Error(throwable=$throwable)"
}
