/*
 * Encodes and decodes a MysteryProductPushAnswerRequest by hand as a structure with one required
 * Int element, product_rating. serialize writes that element at index 0, and deserialize reads
 * element indices until DECODE_DONE and fails if the rating never appeared. Both directions share
 * one descriptor, so index 0 in each must match its single element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model.rating

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MysteryProductPushAnswerRequestSerializer :
    GeneratedSerializer<MysteryProductPushAnswerRequest> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.example.cosmetics.core.network.model.product.mystery.MysteryProductPushAnswerRequest"
        ) {
            // The rating is element 0; the literal indices in serialize and deserialize depend on
            // this order.
            element("product_rating", Int.serializer().descriptor, isOptional = false)
        }

    override fun serialize(
        encoder: Encoder,
        value: MysteryProductPushAnswerRequest
    ) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeIntElement(descriptor, 0, value.productRating)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MysteryProductPushAnswerRequest {
        val compositeInput = decoder.beginStructure(descriptor)
        // Bit 0 is set once product_rating is read, so input without it still leaves the loop
        // normally and is rejected after endStructure.
        var seenFields = 0
        var index = 0
        var endOfLoopIndex = false
        while (!endOfLoopIndex) {
            when (val elementIndex = compositeInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> endOfLoopIndex = true
                0 -> {
                    // A repeated product_rating overwrites the earlier value, so the last one read
                    // is used.
                    index = compositeInput.decodeIntElement(descriptor, 0)
                    seenFields = 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeInput.endStructure(descriptor)

        // product_rating is required
        if (seenFields and 1 != 1) {
            // For example, an empty object ends the loop with seenFields at 0, and 0 and 1 is 0,
            // so this is thrown.
            throw MissingFieldException("product_rating", descriptor.serialName)
        }

        return MysteryProductPushAnswerRequest(
            index
        )
    }

    /**
     * Lists the element serializers in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())
}
