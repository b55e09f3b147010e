package app.data

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.ChatConversationEntity
import app.chat.ChatQuestionEntity
import app.favorite.ProductFavoriteEntity
import app.mystery.MysteryProductEntity
import app.product.recent.ProductSearchRecentEntity
import app.review.model.UserReviewEntity
import app.review.model.UserReviewForProductRemoteKeysEntity
import app.review.model.UserReviewOwnershipEntity
import app.review.model.UserReviewProductMetricsEntity
import entity.AddProductAndIngredientsEntity
import recommendation2.RecommendationEntity
import sunscreen.entity.SunscreenProductIdEntity

/**
 * The update half of [InsertAdapter]'s tables, as the DAOs pair them: kinds 1-7 are ProductDao's (its insert
 * kinds 3-9), 13-14 ChatQuestionLoader's (chat_questions, chat_conversation: insert kinds 15-16) and 15-18
 * ReviewDao's (user_review, user_review_ownership, user_review_for_products_remote_keys,
 * user_review_product_metrics: insert kinds 20, 17, 18, 19). Every statement sets all the insert's columns and
 * finds the row by its key; the key is bound again after them.
 */
class UpdateAdapter(database: RoomDatabase, val kind: Int) : h7.f_2<Any>(database) {

    /** The owner (the DAO that builds the adapter) is not used: no statement here needs a DAO's converter. */
    constructor(owner: Any?, database: RoomDatabase, kind: Int) : this(database, kind)

    /** The insert kind of the same table, whose bindings come first. */
    private val insertKind: Int = when (kind) {
        in 1..7 -> kind + 2
        13, 14 -> kind + 2
        15 -> 20
        16, 17, 18 -> kind + 1
        else -> -1
    }

    override fun b(): String = when (insertKind) {
        3 -> "UPDATE `product_and_ingredients` SET `product_id` = ?,`ingredient_id` = ? WHERE `product_id` = ? AND `ingredient_id` = ?"
        4 -> "UPDATE `product_favorite` SET `product_id` = ?,`timestamp` = ? WHERE `product_id` = ?"
        5 -> "UPDATE `product_manual_search_recent` SET `recent_product_id` = ?,`timestamp` = ? WHERE `recent_product_id` = ?"
        6 -> "UPDATE `recommendations` SET `product_id` = ?,`parent_product_id` = ?,`name` = ?,`brand_name` = ?,`thumbnail_url` = ?,`is_not_cosmetics` = ?,`safety_score` = ?,`intermittent_score` = ? WHERE `product_id` = ?"
        7 -> "UPDATE `sunscreen_product_id` SET `product_id` = ?,`timestamp` = ? WHERE `product_id` = ?"
        8 -> "UPDATE `mystery_product` SET `mystery_product_key` = ?,`product_name` = ?,`brand_name` = ?,`image_url` = ?,`thumbnail_url` = ? WHERE `mystery_product_key` = ?"
        9 -> "UPDATE `product_popular_id` SET `product_id` = ?,`timestamp` = ? WHERE `product_id` = ?"
        15 -> "UPDATE `chat_questions` SET `id` = ?,`question_text` = ?,`answer_text` = ?,`not_sent` = ?,`created_at` = ?,`conversation_id` = ? WHERE `id` = ?"
        // The entity holds the user only, so the user's conversation row is the one matched.
        16 -> "UPDATE `chat_conversation` SET `user_id` = ? WHERE `user_id` = ?"
        17 -> "UPDATE `user_review_ownership` SET `product_id` = ?,`review_id` = ?,`is_editable` = ? WHERE `product_id` = ?"
        18 -> "UPDATE `user_review_for_products_remote_keys` SET `product_id` = ?,`previous_key` = ?,`next_key` = ? WHERE `product_id` = ?"
        19 -> "UPDATE `user_review_product_metrics` SET `product_id` = ?,`rating` = ?,`review_count` = ?,`recommendation_percent` = ?,`rating_group` = ?,`product_info_name` = ?,`product_info_image_url` = ?,`product_info_thumbnail_url` = ?,`product_info_brand_name` = ?,`product_info_is_shampoo` = ? WHERE `product_id` = ?"
        20 -> "UPDATE `user_review` SET `product_review_id` = ?,`product_id` = ?,`user_name` = ?,`user_avatar` = ?,`rating` = ?,`is_recommended` = ?,`profile` = ?,`is_editable` = ?,`created_at` = ?,`updated_at` = ?,`page` = ? WHERE `product_review_id` = ?"
        else -> throw IllegalStateException("No update statement of kind $kind")
    }

    override fun d(statement: SupportSQLiteStatement, value: Any) {
        val next = InsertAdapter.bindRow(insertKind, statement, value)
        when (insertKind) {
            3 -> {
                val v = value as AddProductAndIngredientsEntity
                statement.bindString(next, v.productId)
                statement.bindLong(next + 1, v.ingredientId.toLong())
            }
            4 -> statement.bindString(next, (value as ProductFavoriteEntity).productId)
            5 -> statement.bindString(next, (value as ProductSearchRecentEntity).productId)
            6 -> statement.bindString(next, (value as RecommendationEntity).productId)
            7, 9 -> statement.bindString(next, (value as SunscreenProductIdEntity).productId)
            8 -> statement.bindString(next, (value as MysteryProductEntity).mysteryProductKey)
            15 -> statement.bindLong(next, (value as ChatQuestionEntity).id)
            16 -> statement.bindLong(next, (value as ChatConversationEntity).userId.toLong())
            17 -> statement.bindString(next, (value as UserReviewOwnershipEntity).productId)
            18 -> statement.bindString(next, (value as UserReviewForProductRemoteKeysEntity).productId)
            19 -> statement.bindString(next, (value as UserReviewProductMetricsEntity).productId)
            20 -> statement.bindString(next, (value as UserReviewEntity).reviewId)
        }
    }
}

/** ProductDao's name for the same adapter (its kinds 1-7). */
typealias ProductUpdateAdapter = UpdateAdapter
