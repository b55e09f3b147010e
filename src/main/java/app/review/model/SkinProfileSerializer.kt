/*
 * Decodes and encodes SkinProfile as a three-element structure, with each field going through its
 * own entity serializer instance. The same three instances appear in decoding, encoding and the e
 * list, so both directions agree. Decoding reads indices until -1 and marks arrivals in a bit
 * mask. It then closes the structure and checks the mask before building the profile.
 */
package app.review.model

import app.review.serializer.UserReviewProfileAgeTypeEntitySerializer
import app.review.serializer.UserReviewProfileSkinGoalTypeEntitySerializer
import app.review.serializer.UserReviewProfileSkinTypeEntitySerializer
import app.serialization3.a_2
import app.serialization3.k_2
import app.core.ext.g_2
import app.codec.b_2
import app.codec.c_2
import app.codec.d_2
import xd0.a1_2
import xd0.c0_2
import xd0.c1_2
import app.codec.d
import app.codec.r
import app.codec.x
import app.codec.b
import app.codec.e

internal object SkinProfileSerializer : c0_2<SkinProfile> {
    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        c1_2("com.cyridex.database.entity.review.UserReviewProfileEntity.Skin", SkinProfileSerializer, 3)
            .apply {
                b("age", false)
                // The serial name is skin_type, not the property name skinType, so encoded data
                // uses the underscore form.
                b("skin_type", false)
                b("goal", false)
            }

    override fun a(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor

    override fun b(): Array<a_2<*>> = a1_2.b

    override fun c(decoder: c_2): SkinProfile {
        val descriptor = descriptor
        val input = decoder.d(descriptor)
        // Fields start null and are filled only as their index is read.
        var age: SkinAge? = null
        var skinType: SkinType? = null
        var goal: SkinGoal? = null
        var seen = 0
        var isRead = true

        while (isRead) {
            // Indices may arrive in any order; a repeated index replaces the stored value, and an
            // index outside 0 to 2 throws k_2.
            when (val index = input.r(descriptor)) {
                0 -> {
                    age = input.x(descriptor, 0, UserReviewProfileAgeTypeEntitySerializer.instance, age)
                    seen = seen or 1
                }

                1 -> {
                    skinType =
                        input.x(descriptor, 1, UserReviewProfileSkinTypeEntitySerializer.instance, skinType)
                    seen = seen or 2
                }

                2 -> {
                    goal =
                        input.x(descriptor, 2, UserReviewProfileSkinGoalTypeEntitySerializer.instance, goal)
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
        // Each !! throws NullPointerException if its element never arrived.
        return SkinProfile(age!!, skinType!!, goal!!)
    }

    override fun d(encoder: d_2, value: SkinProfile) {
        val descriptor = descriptor
        val output: b_2 = encoder.d(descriptor)

        // All three fields are written every time, in index order.
        output.e(descriptor, 0, UserReviewProfileAgeTypeEntitySerializer.instance, value.age)
        output.e(
            descriptor,
            1,
            UserReviewProfileSkinTypeEntitySerializer.instance,
            value.skinType,
        )
        output.e(
            descriptor,
            2,
            UserReviewProfileSkinGoalTypeEntitySerializer.instance,
            value.goal,
        )

        output.b(descriptor)
    }

    /**
     * The order must match indices 0 to 2 of the descriptor.
     */
    override fun e(): Array<a_2<*>> = arrayOf(
        UserReviewProfileAgeTypeEntitySerializer.instance,
        UserReviewProfileSkinTypeEntitySerializer.instance,
        UserReviewProfileSkinGoalTypeEntitySerializer.instance,
    )
}
