/*
 * A ReviewEffect holding a typed ProductId, whereas OnRecommendationActionClick carries a String
 * id.
 */
package app.dalmezo

import product3.ProductId

data class OpenAllRecommendations(val productId: ProductId) : ReviewEffect
