package app.cosmetics.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SkinMatchResponseSerializer::class)
data class GetProductSkinMatchResponse(
    val explanation: String?,
    val matchRate: Int?,
    val tags: List<Tag>
) {
    companion object {
        /**
         * Only tags, at index 2, needs a serializer: a list of Tag written through
         * SkinMatchTagSerializer.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            ListSerializer(SkinMatchTagSerializer)
        )
    }
}
