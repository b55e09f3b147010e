package product.data

/** The product repository under the name the product screens of this package use; the one interface is domain.ProductRepository. */
typealias ProductRepository = domain.ProductRepository

/**
 * Loads the product [productId] into the local store (GET products/{id}, then the product tables), the way the
 * ingredients screen asks for it on start; the store's saveProductDetails does that work.
 */
suspend fun ProductRepository.getProduct(productId: String): Any? = saveProductDetails(productId)
