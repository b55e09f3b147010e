package app.catalog

/**
 * A catalog load that found products: the list, each with its favourite flag. (ItemCatalog.java is the
 * untyped second copy of this type, whose getter the Kotlin catalogs cannot override; it stays out.)
 */
interface ItemCatalog<T> : BaseCatalog {
    val productsWithFavorite: List<T>
}
