/*
 * Holds one community question, built by GetCommunityQuestionsResponseSerializer, which passes the
 * mask of decoded fields first. The init block checks that mask before any property is set, then
 * seven nullable constructor values are forced non-null. equals, hashCode and toString cover all
 * 15 fields, while seenMask is kept nowhere.
 */
package app.serial

import app.serializers.GetCommunityMostPopularMessagesResponse
import java.time.OffsetDateTime
import app.serialization3.e_2
import x80.i

/**
 * Serialization of this type goes through GetCommunityQuestionsKSerializer, which delegates to the
 * hand-written serializer, so the descriptor's field order governs both decoding and encoding.
 */
@kotlinx.serialization.Serializable(with = GetCommunityQuestionsKSerializer::class)
class GetCommunityQuestionsResponse(
    seenMask: Int,
    val topicId: Int,
    topicThumbnail: String?,
    topicName: String?,
    val questionId: Int,
    name: String?,
    image: String?,
    thumbnail: String?,
    val totalLikes: Int,
    val totalComments: Int,
    val isLiked: Boolean,
    val isFollowed: Boolean,
    val isNew: Boolean,
    updatedAt: OffsetDateTime?,
    openAt: OffsetDateTime?,
    val mostPopularMessage: GetCommunityMostPopularMessagesResponse?,
){
    init {
        // All 15 fields are required; the mask holds one bit per decoded field.
        if (32767 != (seenMask and 0x7fff)) {
            // With any bit missing, the mask, the expected 32767 and the descriptor from
            // GetCommunityQuestionsResponseSerializer.a() go to i.h; for example 0x7ffe lacks bit
            // 0, topic_id. Bits above 0x7fff are masked off before comparing.
            i.h(seenMask, 32767, GetCommunityQuestionsResponseSerializer.a())
        }
    }

    /**
     * These initializers run after init, in declaration order, so a null value throws
     * NullPointerException here even when its mask bit was set; mostPopularMessage alone may stay
     * null.
     */
    val topicThumbnail: String = topicThumbnail!!
    val topicName: String = topicName!!
    val name: String = name!!
    val image: String = image!!
    val thumbnail: String = thumbnail!!
    val updatedAt: OffsetDateTime = updatedAt!!
    val openAt: OffsetDateTime = openAt!!

    /**
     * Compares all 15 fields, the nullable mostPopularMessage through its own equals; two
     * instances built from different masks still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetCommunityQuestionsResponse) return false
        if (topicId != other.topicId) return false
        if (topicThumbnail != other.topicThumbnail) return false
        if (topicName != other.topicName) return false
        if (questionId != other.questionId) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (thumbnail != other.thumbnail) return false
        if (totalLikes != other.totalLikes) return false
        if (totalComments != other.totalComments) return false
        if (isLiked != other.isLiked) return false
        if (isFollowed != other.isFollowed) return false
        if (isNew != other.isNew) return false
        if (updatedAt != other.updatedAt) return false
        if (openAt != other.openAt) return false
        if (mostPopularMessage != other.mostPopularMessage) return false
        return true
    }

    /**
     * Folds fields with multiplier 31 in the same order as equals; a null mostPopularMessage
     * counts as 0, and each Boolean adds 1231 for true or 1237 for false.
     */
    override fun hashCode(): Int {
        var result = topicId.hashCode()
        result = result * 31 + topicThumbnail.hashCode()
        result = result * 31 + topicName.hashCode()
        result = result * 31 + questionId.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + image.hashCode()
        result = result * 31 + thumbnail.hashCode()
        result = result * 31 + totalLikes.hashCode()
        result = result * 31 + totalComments.hashCode()
        result = result * 31 + isLiked.hashCode()
        result = result * 31 + isFollowed.hashCode()
        result = result * 31 + isNew.hashCode()
        result = result * 31 + updatedAt.hashCode()
        result = result * 31 + openAt.hashCode()
        result = result * 31 + (mostPopularMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetCommunityQuestionsResponse(topicId=$topicId, topicThumbnail=$topicThumbnail, topicName=$topicName, " +
            "questionId=$questionId, name=$name, image=$image, thumbnail=$thumbnail, totalLikes=$totalLikes, " +
            "totalComments=$totalComments, isLiked=$isLiked, isFollowed=$isFollowed, isNew=$isNew, " +
            "updatedAt=$updatedAt, openAt=$openAt, mostPopularMessage=$mostPopularMessage)"
    }

    companion object
}

/** The hand-written GetCommunityQuestionsResponseSerializer as the class's KSerializer, so a lookup by type finds it. */
private object GetCommunityQuestionsKSerializer :
    kotlinx.serialization.KSerializer<GetCommunityQuestionsResponse> by GetCommunityQuestionsResponseSerializer.k()
