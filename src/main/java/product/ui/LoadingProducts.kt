@file:JvmName("LoadingProducts")

package product.ui

import product3.ProductId

/**
 * The loading placeholder card at [index] of a list still loading, keyed by the product id of its index, for Java
 * callers (LoadingProductUi's constructor takes the ProductId value class, which Java cannot pass).
 */
fun loadingProductAt(index: Int): LoadingProductUi = LoadingProductUi(ProductId(index))
