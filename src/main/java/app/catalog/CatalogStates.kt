package app.catalog

/**
 * The catalog load states that carry no products: nothing recent to show, loading, a query with no
 * results, not loaded yet. The product search names them ProductsInitial, ProductsLoading, NoProductsFound
 * and NoRecentProducts.
 */
data object EmptyCatalog : BaseCatalog

data object LoadingCatalog : BaseCatalog

data object NoResultsCatalog : BaseCatalog

data object NotLoadedCatalog : BaseCatalog

typealias NoRecentProducts = EmptyCatalog

typealias ProductsLoading = LoadingCatalog

typealias NoProductsFound = NoResultsCatalog

typealias ProductsInitial = NotLoadedCatalog
