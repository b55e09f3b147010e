/*
 * Maps an integer kind to one INSERT statement and a matching binder for several Room tables. Room
 * takes the SQL from createQuery, then passes each entity to bind, which hands it to the static
 * bindRow. bindRow casts the entity to that kind's class and fills the placeholders in column
 * order. It returns the next free index, so an update statement can reuse it for its SET columns
 * and then bind its key at that index. Nullable text and numbers go through two helpers that bind
 * SQL NULL, and booleans are stored as 1 or 0.
 */
package app.data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.ChatConversationEntity
import app.chat.ChatQuestionEntity
import app.favorite.ProductFavoriteEntity
import app.mystery.MysteryProductEntity
import app.product.recent.ProductSearchRecentEntity
import app.review.model.RatingGroupEmbedded
import app.review.model.UserReviewEntity
import app.review.model.UserReviewForProductRemoteKeysEntity
import app.review.model.UserReviewOwnershipEntity
import app.review.model.UserReviewProductMetricsEntity
import converters.DateTimeConverter
import converters.ProfileConverter
import entity.AddProductAndIngredientsEntity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import recommendation2.RecommendationEntity
import sunscreen.entity.SunscreenProductIdEntity

/**
 * The second Room insert adapter shared by several DAOs (the tables EntityInsertAdapter does not write);
 * [kind] selects the statement and its bindings, as the DAOs build it:
 * 2 chat_conversation (NetworkMonitor, the user's conversation row);
 * 3-9 ProductDao: product_and_ingredients, product_favorite, product_manual_search_recent, recommendations,
 * sunscreen_product_id, mystery_product, product_popular_id;
 * 15-16 ChatQuestionLoader: chat_questions, chat_conversation;
 * 17-20 ReviewDao: user_review_ownership, user_review_for_products_remote_keys, user_review_product_metrics,
 * user_review.
 * Each kind's update is the [UpdateAdapter] kind its DAO pairs it with. Kinds no DAO builds have no statement.
 */
class InsertAdapter(
    db: RoomDatabase,
    val kind: Int,
) : EntityInsertionAdapter<Any>(db) {

    /** The owner (the DAO that builds the adapter) is not used: no statement here needs a DAO's converter. */
    constructor(owner: Any?, db: RoomDatabase, kind: Int) : this(db, kind)

    /**
     * The kind given at construction picks the SQL. An unknown kind is not rejected when the
     * adapter is built; it throws here, once the statement is first needed.
     */
    override fun createQuery(): String = when (kind) {
        // The conversation id is the row id SQLite assigns; the entity holds the user only.
        2, 16 -> "INSERT INTO `chat_conversation` (`user_id`) VALUES (?)"
        3 -> "INSERT INTO `product_and_ingredients` (`product_id`,`ingredient_id`) VALUES (?,?)"
        4 -> "INSERT INTO `product_favorite` (`product_id`,`timestamp`) VALUES (?,?)"
        5 -> "INSERT INTO `product_manual_search_recent` (`recent_product_id`,`timestamp`) VALUES (?,?)"
        // The number of placeholders must equal the indexes bindRow fills for the same kind: here
        // there are eight, kind 6 binds indexes 1 to 8 and returns 9.
        6 -> "INSERT INTO `recommendations` (`product_id`,`parent_product_id`,`name`,`brand_name`,`thumbnail_url`,`is_not_cosmetics`,`safety_score`,`intermittent_score`) VALUES (?,?,?,?,?,?,?,?)"
        7 -> "INSERT INTO `sunscreen_product_id` (`product_id`,`timestamp`) VALUES (?,?)"
        8 -> "INSERT INTO `mystery_product` (`mystery_product_key`,`product_name`,`brand_name`,`image_url`,`thumbnail_url`) VALUES (?,?,?,?,?)"
        9 -> "INSERT INTO `product_popular_id` (`product_id`,`timestamp`) VALUES (?,?)"
        // nullif turns a bound id of 0 into NULL, so SQLite assigns a new row id. An entity with
        // id 0 is therefore inserted as a new row, while an id of 42 is stored as 42.
        15 -> "INSERT INTO `chat_questions` (`id`,`question_text`,`answer_text`,`not_sent`,`created_at`,`conversation_id`) VALUES (nullif(?, 0),?,?,?,?,?)"
        17 -> "INSERT INTO `user_review_ownership` (`product_id`,`review_id`,`is_editable`) VALUES (?,?,?)"
        18 -> "INSERT INTO `user_review_for_products_remote_keys` (`product_id`,`previous_key`,`next_key`) VALUES (?,?,?)"
        19 -> "INSERT INTO `user_review_product_metrics` (`product_id`,`rating`,`review_count`,`recommendation_percent`,`rating_group`,`product_info_name`,`product_info_image_url`,`product_info_thumbnail_url`,`product_info_brand_name`,`product_info_is_shampoo`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        20 -> "INSERT INTO `user_review` (`product_review_id`,`product_id`,`user_name`,`user_avatar`,`rating`,`is_recommended`,`profile`,`is_editable`,`created_at`,`updated_at`,`page`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        else -> throw IllegalStateException("No insert statement of kind $kind")
    }

    /**
     * Room calls this for every entity before it runs the insert. The kind chosen at construction
     * must match the entity's class, or the cast in bindRow fails.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        bindRow(kind, statement, entity)
    }

    companion object {
        /**
         * Used only by kind 19, to store the whole rating_group list as one JSON text column.
         */
        private val ratingGroups = ListSerializer(RatingGroupEmbedded.serializer())

        /**
         * Binds [entity]'s columns from index 1 in the column order of the insert of [kind] (the update of the
         * same table binds the same columns, then its key); returns the next free index.
         */
        @JvmStatic
        fun bindRow(kind: Int, statement: SupportSQLiteStatement, entity: Any): Int {
            // Each branch casts the entity to the kind's class, so passing the wrong entity type
            // throws ClassCastException before anything is bound. Kinds 2 and 16 share one branch,
            // and so do kinds 7 and 9.
            when (kind) {
                2, 16 -> {
                    // Only user_id is bound, so kind 2 and kind 16 return 2 and an update would
                    // bind its key at index 2.
                    statement.bindLong(1, (entity as ChatConversationEntity).userId.toLong())
                    return 2
                }
                3 -> {
                    val v = entity as AddProductAndIngredientsEntity
                    statement.bindString(1, v.productId)
                    statement.bindLong(2, v.ingredientId.toLong())
                    return 3
                }
                4 -> {
                    val v = entity as ProductFavoriteEntity
                    statement.bindString(1, v.productId)
                    statement.bindLong(2, v.timestamp)
                    return 3
                }
                5 -> {
                    val v = entity as ProductSearchRecentEntity
                    statement.bindString(1, v.productId)
                    statement.bindLong(2, v.timestamp)
                    return 3
                }
                6 -> {
                    val v = entity as RecommendationEntity
                    statement.bindString(1, v.productId)
                    statement.bindString(2, v.parentProductId)
                    statement.bindString(3, v.name)
                    statement.bindString(4, v.brandName)
                    bindText(statement, 5, v.thumbnailUrl)
                    // Booleans are written as 1 or 0; any reader must treat a nonzero value as
                    // true.
                    statement.bindLong(6, if (v.isNotCosmetics) 1L else 0L)
                    bindNumber(statement, 7, v.safetyScore)
                    bindNumber(statement, 8, v.intermittentScore)
                    return 9
                }
                // product_popular_id has no entity class of its own: its rows (product id, time) have the shape
                // of the sunscreen ids'.
                7, 9 -> {
                    val v = entity as SunscreenProductIdEntity
                    statement.bindString(1, v.productId)
                    statement.bindLong(2, v.timestamp)
                    return 3
                }
                8 -> {
                    val v = entity as MysteryProductEntity
                    statement.bindString(1, v.mysteryProductKey)
                    statement.bindString(2, v.productName)
                    statement.bindString(3, v.brandName)
                    bindText(statement, 4, v.imageUrl)
                    bindText(statement, 5, v.thumbnailUrl)
                    return 6
                }
                15 -> {
                    val v = entity as ChatQuestionEntity
                    // The id is bound as given; through the nullif in kind 15's SQL, an id of 0
                    // becomes a new auto-assigned row id.
                    statement.bindLong(1, v.id)
                    statement.bindString(2, v.questionText)
                    bindText(statement, 3, v.answerText)
                    statement.bindLong(4, if (v.notSent) 1L else 0L)
                    // Read back with InstantConverter.toInstant (epoch milliseconds).
                    statement.bindLong(5, v.createdAt.toEpochMilli())
                    statement.bindLong(6, v.conversationId)
                    return 7
                }
                17 -> {
                    val v = entity as UserReviewOwnershipEntity
                    statement.bindString(1, v.productId)
                    bindText(statement, 2, v.reviewId)
                    statement.bindLong(3, if (v.isEditable) 1L else 0L)
                    return 4
                }
                18 -> {
                    val v = entity as UserReviewForProductRemoteKeysEntity
                    statement.bindString(1, v.productId)
                    bindNumber(statement, 2, v.previousKey)
                    bindNumber(statement, 3, v.nextKey)
                    return 4
                }
                19 -> {
                    val v = entity as UserReviewProductMetricsEntity
                    statement.bindString(1, v.productId)
                    statement.bindDouble(2, v.rating)
                    statement.bindLong(3, v.reviewCount.toLong())
                    statement.bindLong(4, v.recommendationPercent.toLong())
                    // The list is encoded with ratingGroups; an empty list is stored as the JSON
                    // text [] rather than NULL.
                    statement.bindString(5, Json.encodeToString(ratingGroups, v.ratingGroup))
                    // The embedded product info is flattened into the product_info_* columns, at
                    // indexes 6 to 10.
                    val info = v.productInfo
                    statement.bindString(6, info.productName)
                    bindText(statement, 7, info.imageUrl)
                    bindText(statement, 8, info.thumbnailUrl)
                    statement.bindString(9, info.brandName)
                    statement.bindLong(10, if (info.isShampoo) 1L else 0L)
                    return 11
                }
                20 -> {
                    val v = entity as UserReviewEntity
                    statement.bindString(1, v.reviewId)
                    statement.bindString(2, v.productId)
                    statement.bindString(3, v.userName)
                    bindText(statement, 4, v.userAvatar)
                    statement.bindLong(5, v.rating.toLong())
                    statement.bindLong(6, if (v.isRecommended) 1L else 0L)
                    // The profile and both timestamps are stored as strings made by these
                    // converters, so reads must use the matching converters to get the values
                    // back.
                    statement.bindString(7, ProfileConverter.serializeProfile(v.profile))
                    statement.bindLong(8, if (v.isEditable) 1L else 0L)
                    statement.bindString(9, DateTimeConverter.formatTimestamp(v.createdAt))
                    statement.bindString(10, DateTimeConverter.formatTimestamp(v.updatedAt))
                    statement.bindLong(11, v.page.toLong())
                    // Eleven columns are bound, so an update of user_review that reuses this binds
                    // its key at index 12.
                    return 12
                }
                else -> throw IllegalStateException("No statement of kind $kind")
            }
        }

        /**
         * Binds SQL NULL for a null string, and the text itself otherwise, so nullable columns
         * stay NULL rather than holding an empty string.
         */
        private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
            if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        }

        /**
         * A null Int becomes SQL NULL. Any other value is widened to Long, since
         * SupportSQLiteStatement has no int binder; for example, 7 is bound as 7L.
         */
        private fun bindNumber(statement: SupportSQLiteStatement, index: Int, value: Int?) {
            if (value == null) statement.bindNull(index) else statement.bindLong(index, value.toLong())
        }
    }
}

/** ProductDao's name for the same adapter (its kinds 3-9). */
typealias ProductInsertAdapter = InsertAdapter
