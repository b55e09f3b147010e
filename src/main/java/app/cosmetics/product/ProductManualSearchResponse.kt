/*
 * Holds one manual-search product result as 13 properties, with the same data as Product but in
 * its own order. It also keeps a per-index serializer table that
 * ProductManualSearchResponseSerializer reads.
 */
package app.cosmetics.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ProductManualSearchResponseSerializer::class)
data class ProductManualSearchResponse(
    val productId: Int,
    val name: String,
    val brandName: String,
    val brandId: Int,
    val image: String?,
    val thumbnail: String?,
    val categoryId: String,
    val categoryFullName: List<String>,
    val productRating: Int?,
    val intermittentRating: Int?,
    val isNotCosmetic: Boolean,
    val hairLabIsAvailable: Boolean,
    val skinMatchIsAvailable: Boolean,
) {
    /**
     * Keep 13 slots in constructor order. Slot 7 is read with !! for category_full_name, so it has
     * to stay a non-null List<String> serializer.
     */
    companion object {
        // Serializers of the list elements, by element index
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            ListSerializer(String.serializer()),
            null,
            null,
            null,
            null,
            null,
        )
    }
}
