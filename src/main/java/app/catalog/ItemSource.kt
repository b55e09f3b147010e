package app.catalog

/**
 * What a catalog load gives: products (by query or recent, see [ItemCatalog]) or a failure ([ProductsError]).
 */
interface ItemSource<T>
