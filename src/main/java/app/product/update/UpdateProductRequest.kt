/*
 * Defines the body of a product update request. Each property maps to a snake_case key, and
 * UpdateProductRequestSerializer handles reading and writing it. That serializer takes its map
 * serializer from index 4 of childSerializers.
 */
package app.product.update

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = UpdateProductRequestSerializer::class)
data class UpdateProductRequest(
    @SerialName("name")
    val name: String,
    @SerialName("brand_name")
    val brandName: String,
    @SerialName("category_id")
    val categoryId: String,
    @SerialName("gender")
    val gender: String,
    @SerialName("image_ingredients_descriptions")
    val imageIngredientsDescriptions: Map<String, String>,
    @SerialName("priority")
    val priority: Int = 0,
) {
    companion object {

        /**
         * Slot order follows the descriptor's element indices. Only slot 4, the string-to-string
         * map, holds a serializer; the other slots are null. The serializer force-unwraps slot 4,
         * so it must stay non-null.
         */
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            MapSerializer(
                String.serializer(),
                String.serializer(),
            ),
            null,
        )
    }
}
