/*
 * ReviewEffect holding just a product id, the same payload as OpenRecommendation.
 */
package app.dalmezo

import product3.ProductId

data class ShowVelroVio(
    val productId: ProductId
) : ReviewEffect
