/*
 * Maps ProductStatus to and from its constant name as a plain string, so an unrecognised status
 * becomes Unknown instead of failing.
 */
package app.cosmetics.product

import app.cosmetics.product.ProductStatus.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProductStatusSerializer : KSerializer<ProductStatus> {
    override val descriptor = PrimitiveSerialDescriptor("ProductStatusString", PrimitiveKind.STRING)

    // Any status string that is not recognised is read as Unknown
    override fun deserialize(decoder: Decoder) = when (decoder.decodeString()) {
        // Matching is exact and case-sensitive, so "approved" becomes Unknown.
        Approved.name -> Approved
        InProgress.name -> InProgress
        Rejected.name -> Rejected
        Analyzing.name -> Analyzing
        Creating.name -> Creating
        else -> Unknown
    }

    override fun serialize(encoder: Encoder, value: ProductStatus) {
        // Unknown is written as its name, which reads back as Unknown through the else branch.
        encoder.encodeString(value.name)
    }
}
