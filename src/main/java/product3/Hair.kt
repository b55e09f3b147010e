/*
 * A ProductBase that adds group names and one Recommendation to its product id.
 */
package product3

internal data class Hair(
    override val productId: ProductId,
    val groups: List<String>,
    val recommendation: Recommendation,
) : ProductBase(productId)
