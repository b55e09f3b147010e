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
    /**
     * The form GetProductSkinMatchResponseSerializer builds it in: seen has bit i set for each
     * element index i that was read; all three keys are required, explanation and match_rate may be null.
     */
    constructor(seen: Int, explanation: String?, matchRate: Int?, tags: List<Tag>?) : this(
        explanation = kotlin.run {
            if (7 != (seen and 7)) {
                x80.i.h(seen, 7, GetProductSkinMatchResponseSerializer.descriptor)
            }
            explanation
        },
        matchRate = matchRate,
        tags = tags as List<Tag>,
    )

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
