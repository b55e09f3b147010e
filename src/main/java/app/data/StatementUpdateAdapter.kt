/*
 * Supplies a parameterized UPDATE statement for one table per kind and binds an entity's fields
 * into it. b() returns the SQL text and d() fills its placeholders from value, so both must be
 * used with the same kind. Each branch of d casts value to the entity type for its table and binds
 * indices that follow the order of the ? marks in b's string. Every statement rewrites all of its
 * listed columns, including the key, and finds the row by that key, which d takes from the same
 * entity, so the key is bound twice.
 */
package app.data

import anchor.QuestionPlacement
import anchor.QuestionPosition
import anchor.TopicPlacement
import anchor.TopicQuestionPlacement
import app.community5.CommunityFollowedQuestionEntity
import app.community5.CommunityQuestionEntity
import app.ingredients.model.IngredientEntity
import converters.DateTimeConverter
import converters.ProductConverters
import converters.TagConverters
import auth2.AuthorizationSession
import barcode.BarcodeSearchEntity
import braranex.BrandAndCertificationEntity
import braranex.BrandEntity
import certification.CertificationEntity
import community.remotekeys.PopularQuestionRemoteKeysEntity
import community.remotekeys.SavedQuestionRemoteKeysEntity
import remotekeys.CommunityDiscussionByMeRemoteKeys
import remotekeys.CommunityDiscussionNewestRemoteKeys
import remotekeys.CommunityDiscussionPopularRemoteKeys
import remotekeys.CommunityThreadMessageRemoteKeys
import h7.f_2
import h7.t_2
import history2.HistoryRecentEntity
import imagesearch.ImageSearchEntity
import imagesearch.ImageSearchScoreEntity
import o7.j_2
import productentity.ProductEntity
import remotekeys2.QuestionRemoteKeysEntity
import remotekeys2.TopicRemoteKeysEntity
import review.MyReviewEntity
import app.review.holder.ResultHolder
import subscription.ActiveSubscription
import topic.CommunityTopicDetailsEntity
import topic.Topic
import o7.x
import o7.l
import o7.M
import o7.s

/**
 * One instance serves one table, fixed by kind at construction. Kinds 0 to 28 each pick a table,
 * and any other value, such as 29 or -1, falls through to the my_review statement and the
 * MyReviewEntity binding.
 */
class StatementUpdateAdapter : f_2<Any> {
    // Selects the table whose UPDATE statement and bindings are used.
    val kind: Int

    /**
     * Passes database and 0 to the two-argument super constructor.
     */
    constructor(database: t_2, kind: Int) : super(database, 0) { this.kind = kind }
    /**
     * owner is accepted but never stored or read here; only database reaches super.
     */
    constructor(owner: Any?, database: t_2, kind: Int) : super(database) { this.kind = kind }

    /**
     * The number of ? placeholders in each string equals the highest index d binds for that kind.
     * For example, kind 0 has five SET columns plus one WHERE column, which makes six.
     */
    override fun b(): String {
        return when (kind) {
            0 -> "UPDATE `active_subscription` SET `is_premium` = ?,`status` = ?,`end_period` = ?,`provider` = ?,`id` = ? WHERE `id` = ?"
            // The key is composite, so the WHERE clause carries two placeholders, 5 and 6, after
            // the four SET values.
            1 -> "UPDATE `authorization_session` SET `user_id` = ?,`user_type` = ?,`access_token` = ?,`refresh_token` = ? WHERE `user_id` = ? AND `user_type` = ?"
            2 -> "UPDATE `barcode_search` SET `search_id` = ? WHERE `search_id` = ?"
            3 -> "UPDATE `brands` SET `brand_id` = ? WHERE `brand_id` = ?"
            4 -> "UPDATE `brand_and_certifications` SET `brand_id` = ?,`cert_id` = ? WHERE `brand_id` = ? AND `cert_id` = ?"
            5 -> "UPDATE `all_certifications` SET `cert_id` = ?,`name` = ?,`description` = ?,`icon_url` = ? WHERE `cert_id` = ?"
            6 -> "UPDATE `community_topic_preview` SET `topic_id` = ?,`name` = ?,`thumbnail` = ? WHERE `topic_id` = ?"
            7 -> "UPDATE `community_topic_details` SET `topic_id` = ?,`image` = ?,`description` = ? WHERE `topic_id` = ?"
            // Twelve placeholders: ten SET columns, then question_id and topic_id for the WHERE
            // clause.
            8 -> "UPDATE `community_question` SET `question_id` = ?,`topic_id` = ?,`name` = ?,`image` = ?,`thumbnail` = ?,`total_likes` = ?,`total_comments` = ?,`is_liked` = ?,`is_new` = ?,`most_popular_message_id` = ? WHERE `question_id` = ? AND `topic_id` = ?"
            9 -> "UPDATE `community_followed_question` SET `question_id` = ? WHERE `question_id` = ?"
            10 -> "UPDATE `community_topic_question_anchor` SET `topic_id` = ?,`question_id` = ?,`page` = ?,`position_on_page` = ? WHERE `topic_id` = ? AND `question_id` = ?"
            11 -> "UPDATE `community_popular_question_anchor` SET `question_id` = ?,`page` = ?,`position_on_page` = ? WHERE `question_id` = ?"
            12 -> "UPDATE `community_saved_question_anchor` SET `question_id` = ?,`page` = ?,`position_on_page` = ? WHERE `question_id` = ?"
            13 -> "UPDATE `community_topic_anchor` SET `topic_id` = ?,`page` = ?,`position_on_page` = ? WHERE `topic_id` = ?"
            14 -> "UPDATE `community_popular_question_remote_keys` SET `id` = ?,`previous_key` = ?,`next_key` = ? WHERE `id` = ?"
            15 -> "UPDATE `community_topic_remote_keys` SET `topic_id` = ?,`previous_key` = ?,`next_key` = ? WHERE `topic_id` = ?"
            16 -> "UPDATE `community_saved_question_remote_keys` SET `question_id` = ?,`previous_key` = ?,`next_key` = ? WHERE `question_id` = ?"
            17 -> "UPDATE `community_topic_question_remote_keys` SET `topic_id` = ?,`previous_key` = ?,`next_key` = ? WHERE `topic_id` = ?"
            18 -> "UPDATE `community_discussion_popular_message_remote_keys` SET `question_id` = ?,`previous_key` = ?,`next_key` = ? WHERE `question_id` = ?"
            19 -> "UPDATE `community_discussion_newest_message_remote_keys` SET `question_id` = ?,`previous_key` = ?,`next_key` = ? WHERE `question_id` = ?"
            20 -> "UPDATE `community_discussion_by_me_message_remote_keys` SET `question_id` = ?,`previous_key` = ?,`next_key` = ? WHERE `question_id` = ?"
            21 -> "UPDATE `community_thread_message_remote_keys` SET `server_discussion_message_id` = ?,`previous_key` = ?,`next_key` = ? WHERE `server_discussion_message_id` = ?"
            // Kinds 22 and 24 return the same text, and their d branches bind the same fields, so
            // either kind updates product_history_recent.
            22 -> "UPDATE `product_history_recent` SET `product_id` = ?,`timestamp` = ? WHERE `product_id` = ?"
            // Sixteen placeholders: fifteen SET columns, then product_id again in the WHERE
            // clause.
            23 -> "UPDATE `product` SET `product_id` = ?,`search_id` = ?,`name` = ?,`brand_name` = ?,`brand_id` = ?,`category_name` = ?,`about` = ?,`status` = ?,`image_url` = ?,`thumbnail_url` = ?,`is_not_cosmetics` = ?,`safety_score` = ?,`intermittent_score` = ?,`match_type` = ?,`user_rating` = ? WHERE `product_id` = ?"
            24 -> "UPDATE `product_history_recent` SET `product_id` = ?,`timestamp` = ? WHERE `product_id` = ?"
            25 -> "UPDATE `image_search` SET `search_id` = ? WHERE `search_id` = ?"
            26 -> "UPDATE `image_search_score` SET `product_id` = ?,`score` = ? WHERE `product_id` = ?"
            // The backticks let the column named index, which is an SQL keyword, be used as a
            // plain column name.
            27 -> "UPDATE `ingredients` SET `ingredient_id` = ?,`name` = ?,`index` = ?,`score` = ?,`description` = ?,`inci_name` = ?,`scientific_sources` = ?,`tags` = ? WHERE `ingredient_id` = ?"
            // count is the only column beyond the key and the two page keys that the other
            // remote-keys tables share, so the WHERE id moves to index 5.
            28 -> "UPDATE `my_review_remote_keys` SET `id` = ?,`previous_key` = ?,`next_key` = ?,`count` = ? WHERE `id` = ?"
            else -> "UPDATE `my_review` SET `review_id` = ?,`product_id` = ?,`product_name` = ?,`thumbnail_url` = ?,`image_url` = ?,`brand_name` = ?,`rating` = ?,`created_at` = ?,`updated_at` = ? WHERE `review_id` = ?"
        }
    }

    /**
     * value must be the entity type for kind, or the as cast throws ClassCastException before
     * anything is bound. Flags and numeric keys go to x, text goes to l, and userRating and score
     * go to s. A nullable field that is null goes to M with only its index.
     */
    override fun d(statement: j_2, value: Any) {
        when (kind) {
            0 -> {
                val s = value as ActiveSubscription
                // Booleans are bound as 1 or 0, so true binds 1.
                statement.x(1, if (s.isPremium) 1 else 0)
                val st = s.status
                // Enums are stored by constant name, which is the same text
                // ActiveSubscriptionLoader passes to valueOf when it reads the row back. A null
                // status binds through M(2).
                if (st == null) statement.M(2) else statement.l(2, st.name)
                // end_period is stored as epoch milliseconds, the long that the loader reads back
                // from that column.
                statement.x(3, s.endPeriod.toEpochMilli())
                val p = s.provider
                if (p == null) statement.M(4) else statement.l(4, p.name)
                // id fills both the SET value at 5 and the WHERE match at 6, so this update never
                // changes the key itself.
                statement.x(5, s.id)
                statement.x(6, s.id)
            }
            1 -> {
                val s = value as AuthorizationSession
                statement.l(1, s.userId)
                statement.l(2, s.userType)
                statement.l(3, s.accessToken)
                statement.l(4, s.refreshToken)
                // The WHERE clause binds the same userId and userType as SET, matching the
                // composite key in b.
                statement.l(5, s.userId)
                statement.l(6, s.userType)
            }
            2 -> {
                val s = value as BarcodeSearchEntity
                statement.l(1, s.searchId)
                statement.l(2, s.searchId)
            }
            3 -> {
                val s = value as BrandEntity
                // brandId is bound with x, unlike searchId in kind 2, which goes through l.
                statement.x(1, s.brandId)
                statement.x(2, s.brandId)
            }
            4 -> {
                val s = value as BrandAndCertificationEntity
                statement.x(1, s.brandId)
                statement.l(2, s.certId)
                // The composite key is repeated in SET order, with brandId at 3 and certId at 4.
                statement.x(3, s.brandId)
                statement.l(4, s.certId)
            }
            5 -> {
                val s = value as CertificationEntity
                statement.l(1, s.certId)
                statement.l(2, s.name)
                statement.l(3, s.description)
                statement.l(4, s.iconUrl)
                statement.l(5, s.certId)
            }
            6 -> {
                val s = value as Topic
                statement.x(1, s.topicId)
                statement.l(2, s.name)
                statement.l(3, s.thumbnail)
                statement.x(4, s.topicId)
            }
            7 -> {
                val s = value as CommunityTopicDetailsEntity
                statement.x(1, s.topicId)
                statement.l(2, s.image)
                statement.l(3, s.description)
                statement.x(4, s.topicId)
            }
            8 -> {
                val s = value as CommunityQuestionEntity
                statement.x(1, s.questionId)
                statement.x(2, s.topicId)
                statement.l(3, s.name)
                statement.l(4, s.image)
                statement.l(5, s.thumbnail)
                statement.x(6, s.totalLikes)
                statement.x(7, s.totalComments)
                statement.x(8, if (s.isLiked) 1 else 0)
                statement.x(9, if (s.isNew) 1 else 0)
                val mp = s.mostPopularMessageId
                // When mostPopularMessageId is null, column 10 goes to M; otherwise the value is
                // widened with toLong.
                if (mp == null) statement.M(10) else statement.x(10, mp.toLong())
                // The WHERE pair must follow b's order: question_id first, then topic_id.
                statement.x(11, s.questionId)
                statement.x(12, s.topicId)
            }
            9 -> {
                val s = value as CommunityFollowedQuestionEntity
                statement.x(1, s.questionId)
                statement.x(2, s.questionId)
            }
            10 -> {
                val s = value as TopicQuestionPlacement
                statement.x(1, s.topicId)
                statement.x(2, s.questionId)
                // page and positionOnPage are bound as they are, and the WHERE pair at 5 and 6
                // repeats topicId, then questionId.
                statement.x(3, s.page)
                statement.x(4, s.positionOnPage)
                statement.x(5, s.topicId)
                statement.x(6, s.questionId)
            }
            11 -> {
                val s = value as QuestionPlacement
                statement.x(1, s.questionId)
                statement.x(2, s.page)
                statement.x(3, s.positionOnPage)
                statement.x(4, s.questionId)
            }
            12 -> {
                val s = value as QuestionPosition
                statement.x(1, s.questionId)
                statement.x(2, s.page)
                statement.x(3, s.positionOnPage)
                statement.x(4, s.questionId)
            }
            13 -> {
                val s = value as TopicPlacement
                statement.x(1, s.topicId)
                statement.x(2, s.page)
                statement.x(3, s.positionOnPage)
                statement.x(4, s.topicId)
            }
            14 -> {
                val s = value as PopularQuestionRemoteKeysEntity
                statement.x(1, s.id)
                val pk = s.previousKey
                // Kinds 14 to 21 share one shape. The key is bound at 1 and 4, and previousKey and
                // nextKey are bound at 2 and 3, each through M when null.
                if (pk == null) statement.M(2) else statement.x(2, pk.toLong())
                val nk = s.nextKey
                if (nk == null) statement.M(3) else statement.x(3, nk.toLong())
                statement.x(4, s.id)
            }
            15 -> {
                val s = value as TopicRemoteKeysEntity
                statement.x(1, s.topicId)
                val pk = s.previousKey
                if (pk == null) statement.M(2) else statement.x(2, pk.toLong())
                val nk = s.nextKey
                if (nk == null) statement.M(3) else statement.x(3, nk.toLong())
                statement.x(4, s.topicId)
            }
            16 -> {
                val s = value as SavedQuestionRemoteKeysEntity
                statement.x(1, s.questionId)
                val pk = s.previousKey
                if (pk == null) statement.M(2) else statement.x(2, pk.toLong())
                val nk = s.nextKey
                if (nk == null) statement.M(3) else statement.x(3, nk.toLong())
                statement.x(4, s.questionId)
            }
            17 -> {
                val s = value as QuestionRemoteKeysEntity
                // The table holds topic-question remote keys, but the key bound here is topicId,
                // which matches the topic_id column in b.
                statement.x(1, s.topicId)
                val pk = s.previousKey
                if (pk == null) statement.M(2) else statement.x(2, pk.toLong())
                val nk = s.nextKey
                if (nk == null) statement.M(3) else statement.x(3, nk.toLong())
                statement.x(4, s.topicId)
            }
            18 -> {
                val s = value as CommunityDiscussionPopularRemoteKeys
                statement.x(1, s.questionId)
                val pk = s.previousKey
                if (pk == null) statement.M(2) else statement.x(2, pk.toLong())
                val nk = s.nextKey
                if (nk == null) statement.M(3) else statement.x(3, nk.toLong())
                statement.x(4, s.questionId)
            }
            19 -> {
                val s = value as CommunityDiscussionNewestRemoteKeys
                statement.x(1, s.questionId)
                val pk = s.previousKey
                if (pk == null) statement.M(2) else statement.x(2, pk.toLong())
                val nk = s.nextKey
                if (nk == null) statement.M(3) else statement.x(3, nk.toLong())
                statement.x(4, s.questionId)
            }
            20 -> {
                val s = value as CommunityDiscussionByMeRemoteKeys
                statement.x(1, s.questionId)
                val pk = s.previousKey
                if (pk == null) statement.M(2) else statement.x(2, pk.toLong())
                val nk = s.nextKey
                if (nk == null) statement.M(3) else statement.x(3, nk.toLong())
                statement.x(4, s.questionId)
            }
            21 -> {
                val s = value as CommunityThreadMessageRemoteKeys
                // discussionServerMessageId fills the server_discussion_message_id column; the
                // property and the column order their words differently.
                statement.x(1, s.discussionServerMessageId)
                val pk = s.previousKey
                if (pk == null) statement.M(2) else statement.x(2, pk.toLong())
                val nk = s.nextKey
                if (nk == null) statement.M(3) else statement.x(3, nk.toLong())
                statement.x(4, s.discussionServerMessageId)
            }
            22 -> {
                val s = value as HistoryRecentEntity
                statement.l(1, s.productId)
                statement.x(2, s.timestamp)
                statement.l(3, s.productId)
            }
            23 -> {
                val s = value as ProductEntity
                statement.l(1, s.productId)
                val sid = s.searchId
                // searchId is optional, so a null value binds through M(2) instead of l.
                if (sid == null) statement.M(2) else statement.l(2, sid)
                statement.l(3, s.name)
                statement.l(4, s.brandName)
                val bid = s.brandId
                if (bid == null) statement.M(5) else statement.x(5, bid.toLong())
                statement.l(6, s.categoryName)
                val ab = s.about
                if (ab == null) statement.M(7) else statement.l(7, ab)
                // status and matchType are written by enum name, so renaming a constant changes
                // the text that is stored.
                statement.l(8, s.status.name)
                val iu = s.imageUrl
                if (iu == null) statement.M(9) else statement.l(9, iu)
                val tu = s.thumbnailUrl
                if (tu == null) statement.M(10) else statement.l(10, tu)
                statement.x(11, if (s.isNotCosmetics) 1 else 0)
                val ss = s.safetyScore
                if (ss == null) statement.M(12) else statement.x(12, ss.toLong())
                val id = s.intermittentScore
                if (id == null) statement.M(13) else statement.x(13, id.toLong())
                statement.l(14, s.matchType.name)
                val ur = s.userRating
                // userRating is bound through s, the same call kind 26 uses for score.
                if (ur == null) statement.M(15) else statement.s(15, ur)
                // productId appears one last time, at 16, for the WHERE clause.
                statement.l(16, s.productId)
            }
            24 -> {
                val s = value as HistoryRecentEntity
                statement.l(1, s.productId)
                statement.x(2, s.timestamp)
                statement.l(3, s.productId)
            }
            25 -> {
                val s = value as ImageSearchEntity
                statement.l(1, s.searchId)
                statement.l(2, s.searchId)
            }
            26 -> {
                val s = value as ImageSearchScoreEntity
                statement.l(1, s.productId)
                // score is bound through s, and productId repeats at 3 as the match key.
                statement.s(2, s.score)
                statement.l(3, s.productId)
            }
            27 -> {
                val s = value as IngredientEntity
                statement.x(1, s.ingredientId)
                statement.l(2, s.name)
                statement.x(3, s.index.toLong())
                val sc = s.score
                // score, description and inciName are each optional, and each binds M at its own
                // index when null.
                if (sc == null) statement.M(4) else statement.x(4, sc.toLong())
                val dp = s.description
                if (dp == null) statement.M(5) else statement.l(5, dp)
                val inci = s.inciName
                if (inci == null) statement.M(6) else statement.l(6, inci)
                val sources = s.scientificSources
                // The converter runs only for non-null sources, so ProductConverters.fromSources
                // is never given null.
                val srcStr = if (sources == null) null else ProductConverters.fromSources(sources)
                if (srcStr == null) statement.M(7) else statement.l(7, srcStr)
                // tags always goes through fromTags, and a null string returned by the converter
                // binds M(8).
                val tagStr = TagConverters.fromTags(s.tags)
                if (tagStr == null) statement.M(8) else statement.l(8, tagStr)
                statement.x(9, s.ingredientId)
            }
            28 -> {
                val s = value as ResultHolder
                statement.x(1, s.id)
                val pk = s.previousKey
                if (pk == null) statement.M(2) else statement.x(2, pk.toLong())
                val nk = s.nextKey
                if (nk == null) statement.M(3) else statement.x(3, nk.toLong())
                // count sits at index 4, which pushes the WHERE id to 5.
                statement.x(4, s.count)
                statement.x(5, s.id)
            }
            else -> {
                // This fallback branch handles every kind outside 0 to 28, so value must be a
                // MyReviewEntity.
                val s = value as MyReviewEntity
                statement.l(1, s.reviewId)
                statement.l(2, s.productId)
                statement.l(3, s.productName)
                val th = s.thumbnailUrl
                if (th == null) statement.M(4) else statement.l(4, th)
                val im = s.imageUrl
                if (im == null) statement.M(5) else statement.l(5, im)
                statement.l(6, s.brandName)
                // rating is widened with toLong before it is bound.
                statement.x(7, s.rating.toLong())
                // Both timestamps are stored as text from DateTimeConverter.formatTimestamp,
                // unlike end_period in kind 0, which is stored as milliseconds.
                statement.l(8, DateTimeConverter.formatTimestamp(s.createdAt))
                statement.l(9, DateTimeConverter.formatTimestamp(s.updatedAt))
                statement.l(10, s.reviewId)
            }
        }
    }
}
