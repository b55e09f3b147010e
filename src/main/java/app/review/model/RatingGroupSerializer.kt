/*
 * Decodes and encodes RatingGroupEmbedded as a three-element structure. Its descriptor carries the
 * entity's serial name and the element names groupPosition, percent and groupReviewCount at
 * indices 0 to 2. Decoding reads indices until -1 and tracks which elements arrived in a bit mask.
 * It then closes the structure and checks the mask before building the value. Encoding writes the
 * three fields in index order and closes the structure.
 */
package app.review.model

import app.serialization3.a_2
import app.serialization3.k_2
import app.core.ext.g_2
import app.codec.b_2
import app.codec.c_2
import app.codec.d_2
import xd0.a1_2
import xd0.b0_2
import xd0.c0_2
import xd0.c1_2
import xd0.j0_2
import app.codec.d
import app.codec.r
import app.codec.y
import app.codec.l
import app.codec.b
import app.codec.h
import app.codec.v

internal object RatingGroupSerializer : c0_2<RatingGroupEmbedded> {
    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        c1_2("com.cyridex.database.entity.review.UserReviewRatingGroupEmbeddedEntity", RatingGroupSerializer, 3)
            .apply {
                b("groupPosition", false)
                b("percent", false)
                b("groupReviewCount", false)
            }

    override fun a(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor

    override fun b(): Array<a_2<*>> = a1_2.b

    override fun c(decoder: c_2): RatingGroupEmbedded {
        val descriptor = descriptor
        val input = decoder.d(descriptor)
        var groupPosition = 0
        var percent = 0f
        var groupReviewCount = 0
        // Bit n marks element n: reading only indices 0 and 2 gives 5, and 5 and 7 is not 7, so
        // the missing-element report runs.
        var seen = 0
        var isRead = true

        while (isRead) {
            // Elements may arrive in any order, and a repeated index overwrites the earlier value.
            when (val index = input.r(descriptor)) {
                0 -> {
                    groupPosition = input.y(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    percent = input.l(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    groupReviewCount = input.y(descriptor, 2)
                    seen = seen or 4
                }

                -1 -> isRead = false
                else -> throw k_2(index)
            }
        }

        input.b(descriptor)
        // All three elements are required; a missing one is reported from the seen mask.
        if ((seen and 7) != 7) {
            x80.i.h(seen, 7, descriptor)
        }
        return RatingGroupEmbedded(groupPosition, percent, groupReviewCount)
    }

    override fun d(encoder: d_2, value: RatingGroupEmbedded) {
        val descriptor = descriptor
        val output: b_2 = encoder.d(descriptor)

        // Every field is written, so decoding this output sets all three bits.
        output.h(0, value.groupPosition, descriptor)
        output.v(descriptor, 1, value.percent)
        output.h(2, value.groupReviewCount, descriptor)

        output.b(descriptor)
    }

    /**
     * Element serializers are listed in descriptor index order, one per field.
     */
    override fun e(): Array<a_2<*>> = arrayOf(j0_2.a, b0_2.a, j0_2.a)
}
