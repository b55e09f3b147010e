/*
 * Holds an ingredient group's name, optional effect and match index, and its ingredients. Its
 * serializer table fills only index 3, which serializes the ingredients list through
 * ProductIngredientsResponseSerializer.
 */
package app.cosmetics.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = IngredientGroupResponseSerializer::class)
data class IngredientGroupResponse(
    val name: String,
    val effect: String?,
    val matchIndex: Int?,
    val ingredients: List<ProductIngredientsResponse>,
) {
    companion object {
        // Serializers of the list elements, by element index
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, ListSerializer(ProductIngredientsResponseSerializer))
    }
}
