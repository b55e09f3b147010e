/*
 * Holds one skin-match tag with its ingredient names, labels, descriptions and match rate. Its
 * companion supplies the list serializer that SkinMatchTagSerializer reads at index 0.
 */
package app.cosmetics.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = SkinMatchTagSerializer::class)
data class Tag(
    val ingredients: List<String>,
    val name: String,
    val shortDescription: String,
    val matchRate: Int,
    val description: String
) {
    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(String.serializer()),
            null,
            null,
            null,
            null
        )
    }
}
