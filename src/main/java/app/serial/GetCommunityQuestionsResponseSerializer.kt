/*
 * Maps GetCommunityQuestionsResponse to and from a 15-element descriptor. c reads element indices
 * in a loop, stores each value in a local and sets that index's bit, then hands the mask and
 * locals to the constructor, whose init checks the mask. d writes every field in index order, and
 * e lists one serializer per index in the same order. The descriptor, the when branches in c, the
 * writes in d and the array in e must all keep the same index numbering.
 */
package app.serial

import app.review4.OffsetDateTimeStringSerializer
import app.serializers.GetCommunityMostPopularMessagesResponse
import app.serializers.GetCommunityMostPopularMessagesResponseSerializer
import d0.p_2
import java.time.OffsetDateTime
import app.serialization3.a_2
import app.serialization3.k_2
import vd0.g_2
import app.codec.c_2
import app.codec.d_2
import xd0.c0_2
import xd0.c1_2
import xd0.f_2
import xd0.j0_2
import xd0.o1_2
import app.codec.d
import app.codec.r
import app.codec.y
import app.codec.B
import app.codec.t
import app.codec.x
import app.codec.v
import app.codec.b
import app.codec.h
import app.codec.m
import app.codec.e
import app.codec.u

object GetCommunityQuestionsResponseSerializer : c0_2<GetCommunityQuestionsResponse> {
    /**
     * The element order here fixes indices 0 to 14 used by c, d and e; the snake_case element
     * names differ from the property names, so a renamed property needs no change here.
     */
    private val descriptor: g_2 = c1_2("com.cyridex.cosmetics.core.network.model.community.questions.GetCommunityQuestionsResponse", this, 15).apply {
        b("topic_id", false)
        b("topic_thumbnail", false)
        b("topic_name", false)
        b("question_id", false)
        b("name", false)
        b("image", false)
        b("thumbnail", false)
        b("total_likes", false)
        b("total_comments", false)
        b("is_liked", false)
        b("is_followed", false)
        b("is_new", false)
        b("updated_at", false)
        b("open_at", false)
        b("most_popular_message", false)
    }

    override fun a(): g_2 = descriptor

    override fun c(decoder: c_2): GetCommunityQuestionsResponse {
        val descriptor = descriptor
        val input = decoder.d(descriptor)
        // Each local starts as null, 0 or false, and keeps that value when its index never comes
        // up, leaving its mask bit clear.
        var updatedAt: OffsetDateTime? = null
        var openAt: OffsetDateTime? = null
        var mostPopularMessage: GetCommunityMostPopularMessagesResponse? = null
        var topicThumbnail: String? = null
        var topicName: String? = null
        var name: String? = null
        var image: String? = null
        var thumbnail: String? = null
        var index: Int
        var continueLoop = true
        // Bit n is set when index n is read; after all 15 the mask is 0x7fff (32767), and if only
        // indices 0 to 13 arrive it is 0x3fff.
        var bitMask0 = 0
        var topicId = 0
        var questionId = 0
        var totalLikes = 0
        var totalComments = 0
        var isLiked = false
        var isFollowed = false
        var isNew = false
        // A repeated index overwrites the earlier value and sets the same bit again, so duplicates
        // do not break the mask check.
        while (continueLoop) {
            index = input.r(descriptor)
            when (index) {
                -1 -> continueLoop = false

                0 -> {
                    topicId = input.y(descriptor, 0)
                    bitMask0 = bitMask0 or 0x01
                }

                1 -> {
                    topicThumbnail = input.B(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }

                2 -> {
                    topicName = input.B(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }

                3 -> {
                    questionId = input.y(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }

                4 -> {
                    name = input.B(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }

                5 -> {
                    image = input.B(descriptor, 5)
                    bitMask0 = bitMask0 or 0x20
                }

                6 -> {
                    thumbnail = input.B(descriptor, 6)
                    bitMask0 = bitMask0 or 0x40
                }

                7 -> {
                    totalLikes = input.y(descriptor, 7)
                    bitMask0 = bitMask0 or 0x80
                }

                8 -> {
                    totalComments = input.y(descriptor, 8)
                    bitMask0 = bitMask0 or 0x100
                }

                9 -> {
                    isLiked = input.t(descriptor, 9)
                    bitMask0 = bitMask0 or 0x200
                }

                10 -> {
                    isFollowed = input.t(descriptor, 10)
                    bitMask0 = bitMask0 or 0x400
                }

                11 -> {
                    isNew = input.t(descriptor, 11)
                    bitMask0 = bitMask0 or 0x800
                }

                12 -> {
                    // The current updatedAt, null on first read, is passed along with
                    // OffsetDateTimeStringSerializer; openAt below is read the same way.
                    updatedAt = input.x(descriptor, 12, OffsetDateTimeStringSerializer, updatedAt)
                    bitMask0 = bitMask0 or 0x1000
                }

                13 -> {
                    openAt = input.x(descriptor, 13, OffsetDateTimeStringSerializer, openAt)
                    bitMask0 = bitMask0 or 0x2000
                }

                14 -> {
                    // mostPopularMessage is read through v rather than x, and its bit is set even
                    // when the result is null.
                    mostPopularMessage = input.v(descriptor, 14, GetCommunityMostPopularMessagesResponseSerializer, mostPopularMessage)
                    bitMask0 = bitMask0 or 0x4000
                }

                else -> throw k_2(index)
            }
        }
        // Reached only after -1; an unknown index throws before this call.
        input.b(descriptor)
        // The mask goes first so the constructor can validate before forcing the nullable fields.
        return GetCommunityQuestionsResponse(bitMask0, topicId, topicThumbnail, topicName, questionId, name, image, thumbnail, totalLikes, totalComments, isLiked, isFollowed, isNew, updatedAt, openAt, mostPopularMessage)
    }

    /**
     * Writes every field, with no skipping; note that h takes the index first and the descriptor
     * last, unlike m, y, e and u.
     */
    override fun d(encoder: d_2, value: GetCommunityQuestionsResponse) {
        val descriptor = descriptor
        val output = encoder.d(descriptor)
        output.h(0, value.topicId, descriptor)
        output.m(descriptor, 1, value.topicThumbnail)
        output.m(descriptor, 2, value.topicName)
        output.h(3, value.questionId, descriptor)
        output.m(descriptor, 4, value.name)
        output.m(descriptor, 5, value.image)
        output.m(descriptor, 6, value.thumbnail)
        output.h(7, value.totalLikes, descriptor)
        output.h(8, value.totalComments, descriptor)
        output.y(descriptor, 9, value.isLiked)
        output.y(descriptor, 10, value.isFollowed)
        output.y(descriptor, 11, value.isNew)
        val offsetSerializer = OffsetDateTimeStringSerializer
        output.e(descriptor, 12, offsetSerializer, value.updatedAt)
        output.e(descriptor, 13, offsetSerializer, value.openAt)
        // The possibly null mostPopularMessage is written through u, not e as used for the two
        // dates.
        output.u(descriptor, 14, GetCommunityMostPopularMessagesResponseSerializer, value.mostPopularMessage)
        output.b(descriptor)

    }

    /**
     * Entry n serves index n: j0_2.a sits at the Int positions 0, 3, 7 and 8, o1_2.a at the String
     * positions 1, 2, 4, 5 and 6, f_2.a at the Boolean positions 9 to 11, and the message
     * serializer is first wrapped by p_2.Q.
     */
    override fun e(): Array<a_2<*>> {
        val kSerializer = p_2.Q(GetCommunityMostPopularMessagesResponseSerializer)
        return arrayOf(j0_2.a, o1_2.a, o1_2.a, j0_2.a, o1_2.a, o1_2.a, o1_2.a, j0_2.a, j0_2.a, f_2.a, f_2.a, f_2.a, a_2.of(OffsetDateTimeStringSerializer), a_2.of(OffsetDateTimeStringSerializer), a_2.of(kSerializer))
    }
}
