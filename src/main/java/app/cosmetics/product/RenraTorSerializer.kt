/*
 * Converts GetProductRenraTorResponse to and from a three-element structure of product id,
 * ingredient groups and a hair lab recommendation. The ingredient-group serializer is not built
 * here. serialize, deserialize and childSerializers all read it from
 * GetProductRenraTorResponse.childSerializers at index 1, so that array must keep a non-null entry
 * there. Decoding marks each element read in a bit mask and rejects input that lacks either of the
 * first two. When absent, the recommendation is left at null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cosmetics.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for GetProductRenraTorResponse. Only the first two elements are required.
 */
@OptIn(InternalSerializationApi::class)
object RenraTorSerializer : GeneratedSerializer<GetProductRenraTorResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.cyridex.cosmetics.core.network.model.product.GetProductRenraTorResponse",
        generatedSerializer = this,
        elementsCount = 3
    ).also {
        it.addElement(name = "product_id", isOptional = false)
        it.addElement(name = "ingredient_groups", isOptional = false)
        // isOptional = true is what lets hair_lab_recommendation be absent from input and, under
        // the check in serialize, from output.
        it.addElement(name = "hair_lab_recommendation", isOptional = true)
    }

    override fun serialize(
        encoder: Encoder,
        value: GetProductRenraTorResponse
    ) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor = descriptor)
        val serializablePropertiesArray = GetProductRenraTorResponse.childSerializers
        val data = value
        compositeEncoder.encodeIntElement(
            descriptor = descriptor,
            index = 0,
            value = data.productId
        )
        // The serializer comes from GetProductRenraTorResponse.childSerializers[1]. The cast to
        // KSerializer<Any?> lets data.ingredientGroup pass without its element type.
        compositeEncoder.encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = serializablePropertiesArray[1] as KSerializer<Any?>,
            value = data.ingredientGroup
        )
        // The optional recommendation is written only when it differs from its null default
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = descriptor, index = 2) || data.hairLabRecommendation != null) {
            // With a format that does not encode defaults, a null recommendation is skipped here;
            // decoding the missing key then leaves the field at null, so the value survives the
            // round trip.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = HairLabRecommendationResponse.Companion.serializer(),
                value = data.hairLabRecommendation
            )
        }
        compositeEncoder.endStructure(descriptor = descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            GetProductRenraTorResponse.childSerializers[1]!!,
            HairLabRecommendationResponse.Companion.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): GetProductRenraTorResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor = descriptor)
        val serializablePropertiesArray = GetProductRenraTorResponse.childSerializers
        var indices = 0
        var productId = 0
        // ingredientGroup is held as List<*>? because the shared serializer is typed only as
        // KSerializer<*>; the element type is restored by the unchecked cast in the constructor
        // call.
        var ingredientGroup: List<*>? = null
        var hairLabRecommendation: HairLabRecommendationResponse? = null

        var loop = true
        while (loop) {
            val index = compositeDecoder.decodeElementIndex(descriptor = descriptor)

            when (index) {
                -1 -> loop = false
                0 -> {
                    productId = compositeDecoder.decodeIntElement(descriptor = descriptor, index = 0)
                    indices = indices or 0x1
                }

                1 -> {
                    ingredientGroup = compositeDecoder.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = serializablePropertiesArray[1]!!,
                        previousValue = ingredientGroup
                    ) as List<*>?
                    indices = indices or 0x2
                }

                2 -> {
                    hairLabRecommendation = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = HairLabRecommendationResponse.Companion.serializer(),
                        previousValue = hairLabRecommendation
                    )
                    // Bit 0x4 is recorded but never checked, since the mask test below covers only
                    // 0x3.
                    indices = indices or 0x4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor = descriptor)
        // Product id and ingredient groups are required; the recommendation is optional
        if ((indices and 0x3) != 0x3) {
            // For input with just ingredient_groups and the recommendation, indices is 0x6; 0x6
            // and 0x3 gives 0x2, not 0x3, so product_id is reported missing.
            throwMissingFieldException(indices, 0x3, descriptor)
        }
        // With no recommendation key, hairLabRecommendation keeps its initial null.
        return GetProductRenraTorResponse(
            productId = productId,
            ingredientGroup = ingredientGroup as List<IngredientGroupResponse>,
            hairLabRecommendation = hairLabRecommendation
        )
    }
}
