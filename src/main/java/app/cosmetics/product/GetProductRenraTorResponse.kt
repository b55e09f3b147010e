/*
 * Holds a product id, its ingredient groups and an optional hair-lab recommendation. It keeps a
 * per-index serializer table in which only slot 1, the group list, is filled, with a
 * ListSerializer of IngredientGroupResponseSerializer.
 */
package app.cosmetics.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GetProductRenraTorResponseSerializer::class)
data class GetProductRenraTorResponse(
    val productId: Int,
    val ingredientGroup: List<IngredientGroupResponse>,
    val hairLabRecommendation: HairLabRecommendationResponse? = null,
) {
    companion object {
        // Serializers of the list elements, by element index
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, ListSerializer(IngredientGroupResponseSerializer), null)
    }
}
