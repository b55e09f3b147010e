/*
 * Turns OwnReviewProductResponse to and from a two-element structure with the keys review_id and
 * editable. serialize writes both elements in index order. deserialize reads elements in whatever
 * order the decoder reports them, records each one as a bit in seen, and hands seen to the
 * constructor, whose init rejects any missing element. The indices used in descriptor, serialize,
 * deserialize and childSerializers must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.review4

import app.serialization3.KSerializer
import app.serialization3.UnknownFieldException
import app.core.ext.SerialDescriptor
import app.codec.Decoder
import app.codec.Encoder
import xd0.BooleanSerializer
import xd0.GeneratedSerializer
import xd0.PluginGeneratedSerialDescriptor
import xd0.StringSerializer

public object OwnReviewProductResponseSerializer :
    GeneratedSerializer<OwnReviewProductResponse> {

    /**
     * Element order here fixes the indices: review_id is 0 and editable is 1, and the false flag
     * marks neither as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.cyridex.cosmetics.core.network.model.review.OwnReviewProductResponse",
            generatedSerializer = this,
            elementsCount = 2,
        ).apply {
            addElement("review_id", false)
            addElement("editable", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: OwnReviewProductResponse,
    ) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.reviewId)
            encodeBooleanElement(descriptor, 1, value.editable)

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): OwnReviewProductResponse =
        decoder.beginStructure(descriptor).run {
            var reviewId: String? = null
            var editable = false
            var seen: Int = 0

            // Loops until decodeElementIndex returns -1. A repeated index overwrites the earlier
            // value and leaves its bit set, and an index outside 0..1 throws.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        reviewId = decodeStringElement(descriptor, 0)
                        seen = seen or 0b0001
                    }

                    1 -> {
                        editable = decodeBooleanElement(descriptor, 1)
                        seen = seen or 0b0010
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)

            OwnReviewProductResponse(
                seen = seen,
                reviewId = reviewId,
                editable = editable,
            )
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            BooleanSerializer,
        )
}
