package app.data

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import app.community.entity.CommunityFollowedQuestionFullEntity
import app.community.entity.CommunityQuestionFullEntity
import app.community5.CommunityMessageEntity
import app.review.model.UserReviewMessageEntity
import collection.LongKeyMap
import topic.Topic

/*
 * The community and review DAOs' relation loaders under the names (and map types) the paging mapper
 * CursorListMapper calls them by, as another version's generated ForumDao_Impl / ReviewDao_Impl named them.
 * Each fills the caller's map in place: its keys are the ids, its values become the loaded rows.
 */
typealias ForumDao_Impl = CommunityDao
typealias ReviewDao_Impl = ReviewDao

/** Runs [load] over a LongKeyMap copy of this map (the DAOs' map type) and copies the loaded values back. */
private fun <E> LongSparseArray<E?>.loadThrough(load: (LongKeyMap<E?>) -> Unit) {
    val keys = LongKeyMap<E?>(null)
    for (i in 0 until size()) keys.put(keyAt(i), valueAt(i))
    load(keys)
    for (i in 0 until keys.size()) put(keys.keyAt(i), keys.valueAt(i))
}

/** Messages by internal_message_id. */
fun CommunityDao.__fetchRelationshipcommunityMessageAsappCommunityCommunityMessageEntity(map: LongSparseArray<CommunityMessageEntity?>) =
    map.loadThrough { loadMessagesByInternalId(it) }

/** Questions with topic, message and follow record by question_id. */
fun CommunityDao.__fetchRelationshipcommunityQuestionAsappCommunityCommunityQuestionFullEntity(map: LongSparseArray<CommunityQuestionFullEntity?>) =
    map.loadThrough { loadQuestions(it) }

/** Topic previews by topic_id. */
fun CommunityDao.__fetchRelationshiptopicAsappTopicTopic(map: LongSparseArray<Topic?>) =
    map.loadThrough { loadTopicPreviews(it) }

/** Followed questions with their question by question_id. */
fun CommunityDao.__fetchRelationshipcommunityFollowedQuestionAsappCommunityCommunityFollowedQuestionFullEntity(
    map: LongSparseArray<CommunityFollowedQuestionFullEntity?>,
) = map.loadThrough { loadFollowedQuestionDetails(it) }

/** Review messages by message_review_id (the review id). */
fun ReviewDao.__fetchRelationshipproductReviewMessageAsappReviewUserReviewMessageEntity(map: ArrayMap<String, UserReviewMessageEntity?>) {
    val keys = u0.e_2<String?, UserReviewMessageEntity?>(map.size)
    keys.putAll(map as Map<String?, UserReviewMessageEntity?>)
    loadMessages(keys)
    for (i in 0 until keys.size) {
        val key = keys.keyAt(i)
        if (key != null) map[key] = keys.valueAt(i)
    }
}
