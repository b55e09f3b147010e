/*
 * A ProductListState that carries only a list of product ids.
 */
package product3

internal data class Rejected(val ids: List<ProductId>) : ProductListState
