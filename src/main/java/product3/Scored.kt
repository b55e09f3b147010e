/*
 * A ProductListState of Labeled entries; toProductIds turns each label into a ProductId and keeps
 * the list order.
 */
package product3

internal data class Scored(val data: List<Labeled>) : ProductListState {
    fun toProductIds(): List<ProductId> {
        return data.map { it.getLabel().let(::ProductId) }
    }
}
