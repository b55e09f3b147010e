/*
 * Search state holding a query's products, printing as Loaded.
 */
package search2

import product3.ProductItem

data class LoadedState(val products: List<ProductItem>) : SearchState {

    override fun toString(): String = "Loaded(products=$products)"
}
