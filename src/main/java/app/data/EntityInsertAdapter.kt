/*
 * Supplies Room with the SQL text and parameter bindings for inserting rows into many tables, with
 * the single integer kind, fixed at construction, choosing both. Room's EntityInsertionAdapter
 * asks createQuery for the statement text and compiles it, then calls bind for each entity before
 * executing the insert. For every kind, the placeholders in createQuery and the indexes bound in
 * bind must therefore match one to one. There are 29 numbered kinds, and any other value falls
 * through to the plain ingredients insert and the IngredientEntity binding. The entity is cast to
 * the type its kind expects, so passing another type fails with a ClassCastException inside bind.
 */
package app.data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import converters.ProductConverters
import converters.TagConverters
import auth2.AuthorizationSession
import barcode.BarcodeSearchEntity
import braranex.BrandAndCertificationEntity
import braranex.BrandEntity
import certification.CertificationEntity
import app.community5.CommunityFollowedQuestionEntity
import app.community5.CommunityQuestionEntity
import remotekeys.CommunityDiscussionByMeRemoteKeys
import remotekeys.CommunityDiscussionNewestRemoteKeys
import remotekeys.CommunityDiscussionPopularRemoteKeys
import remotekeys.CommunityThreadMessageRemoteKeys
import community.remotekeys.PopularQuestionRemoteKeysEntity
import community.remotekeys.SavedQuestionRemoteKeysEntity
import remotekeys2.QuestionRemoteKeysEntity
import remotekeys2.TopicRemoteKeysEntity
import history2.HistoryRecentEntity
import app.ingredients.model.IngredientEntity
import productentity.ProductEntity
import topic.CommunityTopicDetailsEntity
import topic.Topic
import anchor.DiscussionMessage
import anchor.QuestionPlacement
import anchor.QuestionPosition
import anchor.TopicPlacement
import anchor.TopicQuestionPlacement
import imagesearch.ImageSearchEntity
import imagesearch.ImageSearchScoreEntity
import subscription.ActiveSubscription

/**
 * Room insert adapter shared by several entities; [kind] selects the insert statement and
 * the bindings used for the entity.
 */
class EntityInsertAdapter(
  db: RoomDatabase,
  val kind: Int,
) : EntityInsertionAdapter<Any>(db) {

  constructor(db: RoomDatabase, kind: Int, marker: Boolean) : this(db, kind)

  constructor(owner: Any?, db: RoomDatabase, kind: Int) : this(db, kind)

  /**
   * Each kind maps to one fixed statement that Room compiles once and reuses for every entity this
   * adapter inserts, so the text holds no per-entity parts. Most kinds use plain INSERT, which
   * aborts on a constraint conflict such as a duplicate key. Kind 18 uses INSERT OR REPLACE and
   * kind 28 uses INSERT OR IGNORE instead.
   */
  override fun createQuery(): String = when (kind) {
    // nullif(?, 0) turns a bound id of 0 into NULL before it reaches the id column and passes any
    // other value through: binding 0 supplies NULL, while binding 42 supplies 42.
    0 -> "INSERT INTO `active_subscription` (`is_premium`,`status`,`end_period`,`provider`,`id`) VALUES (?,?,?,?,nullif(?, 0))"
    1 -> "INSERT INTO `authorization_session` (`user_id`,`user_type`,`access_token`,`refresh_token`) VALUES (?,?,?,?)"
    2 -> "INSERT INTO `barcode_search` (`search_id`) VALUES (?)"
    3 -> "INSERT INTO `brands` (`brand_id`) VALUES (?)"
    4 -> "INSERT INTO `brand_and_certifications` (`brand_id`,`cert_id`) VALUES (?,?)"
    5 -> "INSERT INTO `all_certifications` (`cert_id`,`name`,`description`,`icon_url`) VALUES (?,?,?,?)"
    6 -> "INSERT INTO `community_topic_preview` (`topic_id`,`name`,`thumbnail`) VALUES (?,?,?)"
    7 -> "INSERT INTO `community_topic_details` (`topic_id`,`image`,`description`) VALUES (?,?,?)"
    8 -> "INSERT INTO `community_question` (`question_id`,`topic_id`,`name`,`image`,`thumbnail`,`total_likes`,`total_comments`,`is_liked`,`is_new`,`most_popular_message_id`) VALUES (?,?,?,?,?,?,?,?,?,?)"
    9 -> "INSERT INTO `community_followed_question` (`question_id`) VALUES (?)"
    10 -> "INSERT INTO `community_topic_question_anchor` (`topic_id`,`question_id`,`page`,`position_on_page`) VALUES (?,?,?,?)"
    11 -> "INSERT INTO `community_popular_question_anchor` (`question_id`,`page`,`position_on_page`) VALUES (?,?,?)"
    12 -> "INSERT INTO `community_saved_question_anchor` (`question_id`,`page`,`position_on_page`) VALUES (?,?,?)"
    13 -> "INSERT INTO `community_topic_anchor` (`topic_id`,`page`,`position_on_page`) VALUES (?,?,?)"
    14 -> "INSERT INTO `community_popular_question_remote_keys` (`id`,`previous_key`,`next_key`) VALUES (?,?,?)"
    15 -> "INSERT INTO `community_topic_remote_keys` (`topic_id`,`previous_key`,`next_key`) VALUES (?,?,?)"
    16 -> "INSERT INTO `community_saved_question_remote_keys` (`question_id`,`previous_key`,`next_key`) VALUES (?,?,?)"
    17 -> "INSERT INTO `community_topic_question_remote_keys` (`topic_id`,`previous_key`,`next_key`) VALUES (?,?,?)"
    // Because of OR REPLACE, a row whose key conflicts with a stored anchor replaces that anchor
    // instead of making the insert fail.
    18 -> "INSERT OR REPLACE INTO `community_thread_message_anchor` (`internal_thread_message_id`,`server_discussion_message_id`,`server_thread_message_id`,`page`,`position_on_page`) VALUES (?,?,?,?,?)"
    19 -> "INSERT INTO `community_discussion_popular_message_remote_keys` (`question_id`,`previous_key`,`next_key`) VALUES (?,?,?)"
    20 -> "INSERT INTO `community_discussion_newest_message_remote_keys` (`question_id`,`previous_key`,`next_key`) VALUES (?,?,?)"
    21 -> "INSERT INTO `community_discussion_by_me_message_remote_keys` (`question_id`,`previous_key`,`next_key`) VALUES (?,?,?)"
    22 -> "INSERT INTO `community_thread_message_remote_keys` (`server_discussion_message_id`,`previous_key`,`next_key`) VALUES (?,?,?)"
    // Kinds 23 and 25 share this exact statement and the same HistoryRecentEntity binding, so
    // either value writes the same row.
    23 -> "INSERT INTO `product_history_recent` (`product_id`,`timestamp`) VALUES (?,?)"
    24 -> "INSERT INTO `product` (`product_id`,`search_id`,`name`,`brand_name`,`brand_id`,`category_name`,`about`,`status`,`image_url`,`thumbnail_url`,`is_not_cosmetics`,`safety_score`,`intermittent_score`,`match_type`,`user_rating`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    25 -> "INSERT INTO `product_history_recent` (`product_id`,`timestamp`) VALUES (?,?)"
    26 -> "INSERT INTO `image_search` (`search_id`) VALUES (?)"
    27 -> "INSERT INTO `image_search_score` (`product_id`,`score`) VALUES (?,?)"
    // With OR IGNORE, a conflicting ingredient row is skipped and the stored row is left as it
    // was. The else branch below is the same insert without it, so a conflict there fails.
    28 -> "INSERT OR IGNORE INTO `ingredients` (`ingredient_id`,`name`,`index`,`score`,`description`,`inci_name`,`scientific_sources`,`tags`) VALUES (?,?,?,?,?,?,?,?)"
    else -> "INSERT INTO `ingredients` (`ingredient_id`,`name`,`index`,`score`,`description`,`inci_name`,`scientific_sources`,`tags`) VALUES (?,?,?,?,?,?,?,?)"
  }

  /**
   * Placeholder indexes start at 1 and follow the column order that createQuery lists for the same
   * kind. The branches appear in a different order from createQuery, which has no effect because
   * each one matches a single constant.
   */
  override fun bind(statement: SupportSQLiteStatement, entity: Any) {
    when (kind) {
      // All three columns are bound from non-null properties, so this kind never binds NULL.
      7 -> {
        val v = entity as CommunityTopicDetailsEntity
        statement.bindLong(1, v.topicId)
        statement.bindString(2, v.image)
        statement.bindString(3, v.description)
      }
      4 -> {
        val v = entity as BrandAndCertificationEntity
        statement.bindLong(1, v.brandId)
        statement.bindString(2, v.certId)
      }
      // Remote-key kinds store nullable page keys. A null key binds SQL NULL rather than 0, and a
      // present key is widened to Long: previousKey null binds NULL at index 2, while nextKey 3
      // binds 3L at index 3.
      19 -> {
        val v = entity as CommunityDiscussionPopularRemoteKeys
        statement.bindLong(1, v.questionId)
        val p0 = v.previousKey
        if (p0 == null) statement.bindNull(2) else statement.bindLong(2, p0.toLong())
        val p1 = v.nextKey
        if (p1 == null) statement.bindNull(3) else statement.bindLong(3, p1.toLong())
      }
      // Same binding shape as kind 19, but for the newest-messages key table, cast to its own
      // entity class.
      20 -> {
        val v = entity as CommunityDiscussionNewestRemoteKeys
        statement.bindLong(1, v.questionId)
        val p0 = v.previousKey
        if (p0 == null) statement.bindNull(2) else statement.bindLong(2, p0.toLong())
        val p1 = v.nextKey
        if (p1 == null) statement.bindNull(3) else statement.bindLong(3, p1.toLong())
      }
      // Fills the five columns of the OR REPLACE statement in order. Only serverThreadMessageId is
      // nullable, so it is the only column here that can receive NULL.
      18 -> {
        val v = entity as DiscussionMessage
        statement.bindLong(1, v.internalThreadMessageId)
        statement.bindLong(2, v.serverDiscussionMessageId)
        val p0 = v.serverThreadMessageId
        if (p0 == null) statement.bindNull(3) else statement.bindLong(3, p0.toLong())
        statement.bindLong(4, v.page)
        statement.bindLong(5, v.positionOnPage)
      }
      6 -> {
        val v = entity as Topic
        statement.bindLong(1, v.topicId)
        statement.bindString(2, v.name)
        statement.bindString(3, v.thumbnail)
      }
      // Same key-binding pattern as kinds 19 and 20, for the by-me message key table.
      21 -> {
        val v = entity as CommunityDiscussionByMeRemoteKeys
        statement.bindLong(1, v.questionId)
        val p0 = v.previousKey
        if (p0 == null) statement.bindNull(2) else statement.bindLong(2, p0.toLong())
        val p1 = v.nextKey
        if (p1 == null) statement.bindNull(3) else statement.bindLong(3, p1.toLong())
      }
      // The question id goes into column 1, and the two nullable keys go into columns 2 and 3 as
      // NULL or Long.
      16 -> {
        val v = entity as SavedQuestionRemoteKeysEntity
        statement.bindLong(1, v.questionId)
        val p0 = v.previousKey
        if (p0 == null) statement.bindNull(2) else statement.bindLong(2, p0.toLong())
        val p1 = v.nextKey
        if (p1 == null) statement.bindNull(3) else statement.bindLong(3, p1.toLong())
      }
      // Kinds 11 and 12 bind identical columns but cast to different classes, so each kind accepts
      // only its own anchor type.
      12 -> {
        val v = entity as QuestionPosition
        statement.bindLong(1, v.questionId)
        statement.bindLong(2, v.page)
        statement.bindLong(3, v.positionOnPage)
      }
      11 -> {
        val v = entity as QuestionPlacement
        statement.bindLong(1, v.questionId)
        statement.bindLong(2, v.page)
        statement.bindLong(3, v.positionOnPage)
      }
      // Binds topicId into the topic_id column of the topic question remote-key table; the keys
      // follow the usual null-or-Long rule.
      17 -> {
        val v = entity as QuestionRemoteKeysEntity
        statement.bindLong(1, v.topicId)
        val p0 = v.previousKey
        if (p0 == null) statement.bindNull(2) else statement.bindLong(2, p0.toLong())
        val p1 = v.nextKey
        if (p1 == null) statement.bindNull(3) else statement.bindLong(3, p1.toLong())
      }
      // page and positionOnPage fill columns 2 and 3, after the topic id in column 1.
      13 -> {
        val v = entity as TopicPlacement
        statement.bindLong(1, v.topicId)
        statement.bindLong(2, v.page)
        statement.bindLong(3, v.positionOnPage)
      }
      15 -> {
        val v = entity as TopicRemoteKeysEntity
        statement.bindLong(1, v.topicId)
        val p0 = v.previousKey
        if (p0 == null) statement.bindNull(2) else statement.bindLong(2, p0.toLong())
        val p1 = v.nextKey
        if (p1 == null) statement.bindNull(3) else statement.bindLong(3, p1.toLong())
      }
      // Four columns in statement order: topic id, question id, page, then position on the page.
      10 -> {
        val v = entity as TopicQuestionPlacement
        statement.bindLong(1, v.topicId)
        statement.bindLong(2, v.questionId)
        statement.bindLong(3, v.page)
        statement.bindLong(4, v.positionOnPage)
      }
      3 -> {
        val v = entity as BrandEntity
        statement.bindLong(1, v.brandId)
      }
      // SQLite has no boolean type, so isLiked and isNew are stored as 1 for true and 0 for false.
      // A null mostPopularMessageId binds NULL at index 10.
      8 -> {
        val v = entity as CommunityQuestionEntity
        statement.bindLong(1, v.questionId)
        statement.bindLong(2, v.topicId)
        statement.bindString(3, v.name)
        statement.bindString(4, v.image)
        statement.bindString(5, v.thumbnail)
        statement.bindLong(6, v.totalLikes)
        statement.bindLong(7, v.totalComments)
        statement.bindLong(8, if (v.isLiked) 1L else 0L)
        statement.bindLong(9, if (v.isNew) 1L else 0L)
        val p0 = v.mostPopularMessageId
        if (p0 == null) statement.bindNull(10) else statement.bindLong(10, p0.toLong())
      }
      // Every certification column is bound as text, including cert_id, which is also bound as
      // text by kind 4.
      5 -> {
        val v = entity as CertificationEntity
        statement.bindString(1, v.certId)
        statement.bindString(2, v.name)
        statement.bindString(3, v.description)
        statement.bindString(4, v.iconUrl)
      }
      // The four session columns are bound as strings in the same order as the statement.
      1 -> {
        val v = entity as AuthorizationSession
        statement.bindString(1, v.userId)
        statement.bindString(2, v.userType)
        statement.bindString(3, v.accessToken)
        statement.bindString(4, v.refreshToken)
      }
      26 -> {
        val v = entity as ImageSearchEntity
        statement.bindString(1, v.searchId)
      }
      27 -> {
        val v = entity as ImageSearchScoreEntity
        statement.bindString(1, v.productId)
        statement.bindDouble(2, v.score.toDouble())
      }
      9 -> {
        val v = entity as CommunityFollowedQuestionEntity
        statement.bindLong(1, v.questionId)
      }
      // Column 1, server_discussion_message_id, is filled from discussionServerMessageId.
      22 -> {
        val v = entity as CommunityThreadMessageRemoteKeys
        statement.bindLong(1, v.discussionServerMessageId)
        val p0 = v.previousKey
        if (p0 == null) statement.bindNull(2) else statement.bindLong(2, p0.toLong())
        val p1 = v.nextKey
        if (p1 == null) statement.bindNull(3) else statement.bindLong(3, p1.toLong())
      }
      // Both history kinds bind the product id as text and the timestamp as a Long, matching their
      // shared statement.
      25, 23 -> {
        val v = entity as HistoryRecentEntity
        statement.bindString(1, v.productId)
        statement.bindLong(2, v.timestamp)
      }
      // scientificSources goes through ProductConverters.fromSources only when it is present; a
      // null value binds NULL without calling the converter. tags is always passed to
      // TagConverters.fromTags, and a null result from that call also binds NULL at index 8.
      28 -> {
        val v = entity as IngredientEntity
        statement.bindLong(1, v.ingredientId)
        statement.bindString(2, v.name)
        statement.bindLong(3, v.index)
        val p0 = v.score
        if (p0 == null) statement.bindNull(4) else statement.bindLong(4, p0.toLong())
        val p1 = v.description
        if (p1 == null) statement.bindNull(5) else statement.bindString(5, p1)
        val p2 = v.inciName
        if (p2 == null) statement.bindNull(6) else statement.bindString(6, p2)
        val p3 = v.scientificSources
        val r3 = if (p3 == null) null else ProductConverters.fromSources(p3)
        if (r3 == null) statement.bindNull(7) else statement.bindString(7, r3)
        val p4 = v.tags
        val r4 = TagConverters.fromTags(p4)
        if (r4 == null) statement.bindNull(8) else statement.bindString(8, r4)
      }
      // The enums status and matchType are stored by constant name, so renaming a constant changes
      // the text written and stops it matching rows written before. Nullable text, id and score
      // columns bind NULL when absent, and userRating is bound as a double.
      24 -> {
        val v = entity as ProductEntity
        statement.bindString(1, v.productId)
        val p0 = v.searchId
        if (p0 == null) statement.bindNull(2) else statement.bindString(2, p0)
        statement.bindString(3, v.name)
        statement.bindString(4, v.brandName)
        val p1 = v.brandId
        if (p1 == null) statement.bindNull(5) else statement.bindLong(5, p1.toLong())
        statement.bindString(6, v.categoryName)
        val p2 = v.about
        if (p2 == null) statement.bindNull(7) else statement.bindString(7, p2)
        statement.bindString(8, v.status.name)
        val p3 = v.imageUrl
        if (p3 == null) statement.bindNull(9) else statement.bindString(9, p3)
        val p4 = v.thumbnailUrl
        if (p4 == null) statement.bindNull(10) else statement.bindString(10, p4)
        statement.bindLong(11, if (v.isNotCosmetics) 1L else 0L)
        val p5 = v.safetyScore
        if (p5 == null) statement.bindNull(12) else statement.bindLong(12, p5.toLong())
        val p6 = v.intermittentScore
        if (p6 == null) statement.bindNull(13) else statement.bindLong(13, p6.toLong())
        statement.bindString(14, v.matchType.name)
        val p7 = v.userRating
        if (p7 == null) statement.bindNull(15) else statement.bindDouble(15, p7)
      }
      // Only the search id is written; it is bound as text.
      2 -> {
        val v = entity as BarcodeSearchEntity
        statement.bindString(1, v.searchId)
      }
      // Column 1 is the id column, unlike the other remote-key kinds, which key on a question,
      // topic or message id.
      14 -> {
        val v = entity as PopularQuestionRemoteKeysEntity
        statement.bindLong(1, v.id)
        val p0 = v.previousKey
        if (p0 == null) statement.bindNull(2) else statement.bindLong(2, p0.toLong())
        val p1 = v.nextKey
        if (p1 == null) statement.bindNull(3) else statement.bindLong(3, p1.toLong())
      }
      // isPremium becomes 1 or 0, and status and provider are nullable enums stored by name or as
      // NULL. endPeriod is stored as milliseconds since the epoch, so an instant one second after
      // the epoch binds 1000. id goes into column 5, where the nullif in createQuery applies.
      0 -> {
        val v = entity as ActiveSubscription
        statement.bindLong(1, if (v.isPremium) 1L else 0L)
        val p0 = v.status?.name
        if (p0 == null) statement.bindNull(2) else statement.bindString(2, p0)
        statement.bindLong(3, v.endPeriod.toEpochMilli())
        val p1 = v.provider?.name
        if (p1 == null) statement.bindNull(4) else statement.bindString(4, p1)
        statement.bindLong(5, v.id)
      }
      else -> {
        val v = entity as IngredientEntity
        statement.bindLong(1, v.ingredientId)
        statement.bindString(2, v.name)
        statement.bindLong(3, v.index)
        val p0 = v.score
        if (p0 == null) statement.bindNull(4) else statement.bindLong(4, p0.toLong())
        val p1 = v.description
        if (p1 == null) statement.bindNull(5) else statement.bindString(5, p1)
        val p2 = v.inciName
        if (p2 == null) statement.bindNull(6) else statement.bindString(6, p2)
        val p3 = v.scientificSources
        val r3 = if (p3 == null) null else ProductConverters.fromSources(p3)
        if (r3 == null) statement.bindNull(7) else statement.bindString(7, r3)
        val p4 = v.tags
        val r4 = TagConverters.fromTags(p4)
        if (r4 == null) statement.bindNull(8) else statement.bindString(8, r4)
      }
    }
  }
}

/** This indexed insert adapter (kind 6 community_topic_preview ... 22 community_thread_message_remote_keys) as CommunityDao names it. */
typealias InsertStatementAdapter = EntityInsertAdapter
