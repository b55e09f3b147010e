/*
 * Holds one ingredient's id, name, optional score and index, serialized through
 * ProductIngredientsResponseSerializer.
 */
package app.cosmetics.product

import kotlinx.serialization.Serializable

@Serializable(with = ProductIngredientsResponseSerializer::class)
data class ProductIngredientsResponse(
    val ingredientId: Int,
    val name: String,
    val score: Int?,
    val index: Int,
)
