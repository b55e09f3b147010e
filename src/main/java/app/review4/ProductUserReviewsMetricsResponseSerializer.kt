/*
 * Converts ProductUserReviewsMetricsResponse to and from a four-element structure: rating, total,
 * recommended and ratings_groups. serialize writes them in index order. deserialize accepts any
 * order, records index i as bit 1 shl i in seen, and leaves the check that all four arrived to the
 * constructor. The list serializer is not built here; it is taken from the response class's
 * companion childSerializers array, so serialize, deserialize and childSerializers all share the
 * one instance at slot 3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.review4

import app.codec.h
import app.serialization3.KSerializer
import app.serialization3.UnknownFieldException
import app.core.ext.SerialDescriptor
import app.codec.Decoder
import app.codec.Encoder
import xd0.DoubleSerializer
import xd0.GeneratedSerializer
import xd0.IntSerializer
import xd0.PluginGeneratedSerialDescriptor

public object ProductUserReviewsMetricsResponseSerializer :
    GeneratedSerializer<ProductUserReviewsMetricsResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.cyridex.cosmetics.core.network.model.review.ProductUserReviewsMetricsResponse",
            generatedSerializer = this,
            elementsCount = 4,
        ).apply {
            addElement("rating", false)
            addElement("total", false)
            addElement("recommended", false)
            addElement("ratings_groups", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: ProductUserReviewsMetricsResponse,
    ) {
        encoder.beginStructure(descriptor).run {
            encodeDoubleElement(descriptor, 0, value.rating)
            // h(index, value, descriptor) writes an Int element
            h(1, value.total, descriptor)
            h(2, value.recommended, descriptor)
            // The unchecked cast relies on slot 3 of the companion array holding a serializer for
            // List<Int>.
            encodeSerializableElement<List<Int>>(
                descriptor,
                3,
                ProductUserReviewsMetricsResponse.Companion.childSerializers[3] as KSerializer<List<Int>>,
                value.ratingsGroups,
            )

            endStructure(descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ProductUserReviewsMetricsResponse =
        decoder.beginStructure(descriptor).run {
            // The companion array is read once into a local before the loop, so every
            // ratings_groups key reuses the same reference.
            val _childSerializers = ProductUserReviewsMetricsResponse.Companion.childSerializers
            var rating = 0.0
            var total = 0
            var recommended = 0
            var ratingsGroups: List<Int>? = null
            var seen: Int = 0

            // Loops until decodeElementIndex returns -1. Any index above 3 throws, and a repeated
            // key overwrites the earlier value.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        rating = decodeDoubleElement(descriptor, 0)
                        seen = seen or 0b0001
                    }

                    1 -> {
                        total = decodeIntElement(descriptor, 1)
                        seen = seen or 0b0010
                    }

                    2 -> {
                        recommended = decodeIntElement(descriptor, 2)
                        seen = seen or 0b0100
                    }

                    3 -> {
                        ratingsGroups =
                            decodeSerializableElement<List<Int>?>(
                                descriptor,
                                3,
                                _childSerializers[3] as KSerializer<List<Int>>,
                                ratingsGroups,
                            )
                        seen = seen or 0b1000
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)

            // If ratings_groups is absent, seen is 0x7 rather than 0xf and the constructor throws;
            // if all four keys arrive, seen is 0b1111.
            ProductUserReviewsMetricsResponse(
                seen = seen,
                rating = rating,
                total = total,
                recommended = recommended,
                ratingsGroups = ratingsGroups,
            )
        }

    /**
     * Uses !! on slot 3 because the companion array is typed nullable. The other slots of that
     * array are null and are not used here.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            DoubleSerializer,
            IntSerializer,
            IntSerializer,
            ProductUserReviewsMetricsResponse.Companion.childSerializers[3]!!,
        )
}
