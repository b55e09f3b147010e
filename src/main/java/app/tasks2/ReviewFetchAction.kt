/*
 * Dispatches one of twelve review operations, picked by caseId, and every one of them is keyed by
 * the same productId string. Remote reads cast owner.c to ReviewRepository; fetchReview and
 * fetchReviews map their Result with mapCatching, so a mapping exception becomes a failed Result
 * instead of escaping. Local reads reach a DAO through owner.b or owner.d and run a pooled SQL
 * query with productId bound to its only placeholder. The cases that return nothing pass a task to
 * DbCoroutines.execute or Transactions.runInTransaction. The action uses only its constructor
 * values and keeps no state between calls.
 */
package app.tasks2

import api.ReviewListResponse
import avatar.Avatar
import avatar.AvatarCodes
import cancellation.QuerySignals
import com.google.firebase.messaging.s_2
import cursorutil.CursorColumns
import daoblock.DaoBlock
import app.sync.DaoCallable
import database.SqlDatabase
import datemapper.ReviewDates
import dbcoroutines.DbCoroutines
import dbquery.DbQueries
import domain.AdvertisementReason
import domain.CopyrightReason
import domain.DetailedState
import domain.DuplicateReason
import domain.EmptyState
import domain.InaccurateReason
import domain.IrrelevantReason
import domain.MyReview
import domain.MyReviewDetail
import domain.OffensiveReason
import domain.OtherReason
import domain.PersonalInfoReason
import domain.ReasonState
import domain.ReviewAuthor
import domain.ReviewComment
import domain.ReviewedProduct
import domain.SpamReason
import entity.DetailedStateEntity
import entity.EmptyStateEntity
import entity.ProductInfoEntity
import entity.ProductMetricsEntity
import entity.RatingGroupEntity
import entity.ReasonStateEntity
import entity.UserReviewEntity
import app.review.model.UserReviewMessageEntity
import localsource.UserReviewLocalSource
import mapper.ReviewMappers
import media.ProductImages
import myreview.MyReviewWithDetail
import querypool.SqlQueryPool
import repository.ReviewRepository
import reviewdao.MyReviewDao
import reviewdao.MyReviewDaoCallable
import reviewdao.UserReviewDao
import reviewdao.UserReviewDaoCallable
import reviewdao.UserReviewDaoTask
import serialization.JsonCodec
import serializers.ListCodec
import transaction.Transactions

class ReviewFetchAction(private val owner: s_2, private val productId: String, private val caseId: Int) {

    // Runs the action selected by caseId; any other value runs clearTable.
    suspend operator fun invoke(): Any? = when (caseId) {
        // The result type differs by case (a Result, a domain object, null or Unit), so a caller
        // must know which caseId it passed before casting the return value.
        0 -> fetchReview()
        1 -> fetchReviews()
        2 -> fetchUserReview()
        3 -> fetchMyReview()
        4 -> fetchProductMetrics()
        5 -> fetchRemoteKeys()
        6 -> deleteKey()
        7 -> fetchUserReviewById()
        8 -> fetchMessage()
        9 -> fetchById()
        10 -> clearCache()
        else -> clearTable()
    }

    /**
     * A failed fetch passes through unchanged; an exception thrown inside ReviewMappers.toReview
     * becomes a failed Result.
     */
    suspend fun fetchReview() =
        (owner.c as ReviewRepository).getReview(productId).mapCatching { ReviewMappers.toReview(it) }

    /**
     * Passes 0 and 20 ahead of productId; a successful body is cast to ReviewListResponse, and a
     * failing cast inside mapCatching also becomes a failed Result.
     */
    suspend fun fetchReviews() =
        (owner.c as ReviewRepository).getReviews(0, 20, productId)
            .mapCatching { ReviewMappers.toReviewPage(it.body as ReviewListResponse) }

    /**
     * When findMyReview returns null, the mapper is skipped and null is returned.
     */
    suspend fun fetchUserReview() =
        (owner.d as ReviewRepository).findMyReview(productId)?.let { ReviewMappers.toMyReviewSummary(it) }

    /**
     * Returns null when no row matches or when the row has no detail; otherwise the product comes
     * from the review row and the author, flags and comment come from the detail.
     */
    suspend fun fetchMyReview(): MyReview? {
        val dao = (owner.d as ReviewRepository).dao as MyReviewDao
        val query = SqlQueryPool.acquire(
            1,
            "\n        SELECT * FROM my_review\n        WHERE review_id = ?\n        ORDER BY updated_at DESC\n        LIMIT 1\n    "
        )
        // productId fills the placeholder at index 1, so review_id is matched against it; ORDER BY
        // updated_at DESC with LIMIT 1 keeps only the newest row when several share that id.
        val signal = QuerySignals.bindAndCreateSignal(query, 1, productId)
        val row = DbCoroutines.query(dao.db as SqlDatabase, true, signal, MyReviewDaoCallable(dao, query, 2)) as MyReviewWithDetail?
            ?: return null
        val detail = row.detail ?: return null
        val review = row.review
        val product = ReviewedProduct(
            review.productId,
            review.productName,
            review.brandName,
            ProductImages(review.imageUrl, review.thumbnailUrl)
        )
        // A null comment stays null rather than being wrapped.
        val comment = detail.comment?.let { ReviewComment(it) }
        val avatar = Avatar.fromCode(AvatarCodes.normalize(detail.avatarCode), Avatar.PANDA)
        // Maps the stored review state to its domain form
        val state = when (val status = detail.status) {
            EmptyStateEntity -> EmptyState
            is ReasonStateEntity -> {
                // Maps by enum position, not by name: ordinal 3 gives AdvertisementReason, and any
                // ordinal above 8 throws, so reordering or extending the entity's enum changes or
                // breaks this mapping.
                val reason = when (status.reason.ordinal) {
                    0 -> SpamReason
                    1 -> OffensiveReason
                    2 -> PersonalInfoReason
                    3 -> AdvertisementReason
                    4 -> IrrelevantReason
                    5 -> DuplicateReason
                    6 -> CopyrightReason
                    7 -> InaccurateReason
                    8 -> OtherReason
                    else -> throw NoWhenBranchMatchedException()
                }
                // The reason's detail is optional here, while DetailedStateEntity has its detail,
                // metrics and period all mapped without a null check.
                ReasonState(reason, status.detail?.let { ReviewMappers.toStateDetail(it) })
            }
            is DetailedStateEntity -> DetailedState(
                ReviewMappers.toStateDetail(status.detail),
                ReviewMappers.toStateMetrics(status.metrics),
                ReviewMappers.toStatePeriod(status.period)
            )
            else -> throw NoWhenBranchMatchedException()
        }
        val author = ReviewAuthor(detail.nickname, avatar, state)
        // The rating comes from the review row, the recommended and edited flags come from the
        // detail, and both timestamps go through ReviewDates.toReviewDate.
        return MyReview(
            product,
            MyReviewDetail(
                review.id,
                author,
                review.rating,
                detail.isRecommended,
                detail.isEdited,
                ReviewDates.toReviewDate(review.createdAt),
                ReviewDates.toReviewDate(review.updatedAt),
                comment
            )
        )
    }

    /**
     * Reads on the calling thread through DbQueries.query instead of DbCoroutines, after
     * assertNotSuspendingTransaction; returns null when no metrics row exists for productId.
     */
    suspend fun fetchProductMetrics(): Any? {
        val dao = (owner.b as UserReviewLocalSource).dao as UserReviewDao
        val query = SqlQueryPool.acquire(
            1,
            "\n            SELECT * FROM user_review_product_metrics\n            WHERE product_id = ?\n        "
        )
        query.bindString(1, productId)
        val db = dao.db
        db.assertNotSuspendingTransaction()
        val cursor = DbQueries.query(db, query, false)
        val metrics = try {
            // Every column index is resolved before the cursor moves, so a missing column throws
            // even when no row matches.
            val productIdIndex = CursorColumns.indexOrThrow(cursor, "product_id")
            val ratingIndex = CursorColumns.indexOrThrow(cursor, "rating")
            val reviewCountIndex = CursorColumns.indexOrThrow(cursor, "review_count")
            val recommendationIndex = CursorColumns.indexOrThrow(cursor, "recommendation_percent")
            val ratingGroupIndex = CursorColumns.indexOrThrow(cursor, "rating_group")
            val nameIndex = CursorColumns.indexOrThrow(cursor, "product_info_name")
            val imageUrlIndex = CursorColumns.indexOrThrow(cursor, "product_info_image_url")
            val thumbnailUrlIndex = CursorColumns.indexOrThrow(cursor, "product_info_thumbnail_url")
            val brandNameIndex = CursorColumns.indexOrThrow(cursor, "product_info_brand_name")
            val isShampooIndex = CursorColumns.indexOrThrow(cursor, "product_info_is_shampoo")
            // Only the first row is read; any further rows with the same product_id are ignored.
            if (cursor.moveToFirst()) {
                val metricsProductId = cursor.getString(productIdIndex)
                val rating = cursor.getDouble(ratingIndex)
                val reviewCount = cursor.getInt(reviewCountIndex)
                val recommendationPercent = cursor.getInt(recommendationIndex)
                val ratingGroupJson = cursor.getString(ratingGroupIndex)
                // rating_group holds a JSON array that is decoded into RatingGroupEntity items;
                // malformed JSON throws here, and the finally block still runs.
                val ratingGroups = JsonCodec.Default.decode(
                    ratingGroupJson,
                    ListCodec(RatingGroupEntity.serializer(), 0)
                ) as List<RatingGroupEntity>
                val name = cursor.getString(nameIndex)
                // Only the image and thumbnail URLs are checked for SQL NULL; the other text
                // columns are read directly.
                val imageUrl = if (cursor.isNull(imageUrlIndex)) null else cursor.getString(imageUrlIndex)
                val thumbnailUrl = if (cursor.isNull(thumbnailUrlIndex)) null else cursor.getString(thumbnailUrlIndex)
                val brandName = cursor.getString(brandNameIndex)
                // The flag is stored as an integer: 0 gives false, and any other value, such as 1,
                // gives true.
                val isShampoo = cursor.getInt(isShampooIndex) != 0
                val info = ProductInfoEntity(isShampoo, name, imageUrl, thumbnailUrl, brandName)
                ProductMetricsEntity(metricsProductId, info, rating, reviewCount, recommendationPercent, ratingGroups)
            } else {
                null
            }
        } finally {
            // This runs after a row, after no row and after an exception, so the cursor is always
            // closed and the query is always released back to SqlQueryPool.
            cursor.close()
            query.release()
        }
        return metrics?.let { ReviewMappers.toProductMetrics(it) }
    }

    suspend fun fetchRemoteKeys(): Any? {
        val dao = (owner.b as UserReviewLocalSource).dao as UserReviewDao
        val query = SqlQueryPool.acquire(
            1,
            "\n            SELECT * FROM user_review_for_products_remote_keys\n            WHERE product_id = ?\n        "
        )
        // Binds productId for the remote-keys lookup; the value produced by UserReviewDaoCallable
        // is returned without mapping.
        val signal = QuerySignals.bindAndCreateSignal(query, 1, productId)
        return DbCoroutines.query(dao.db, false, signal, UserReviewDaoCallable(dao, query, 0))
    }

    suspend fun deleteKey() {
        val dao = (owner.b as UserReviewLocalSource).dao as UserReviewDao
        // Runs a UserReviewDaoTask for productId through DbCoroutines.execute, without the
        // explicit transaction that clearTable uses.
        DbCoroutines.execute(dao.db, UserReviewDaoTask(dao, productId, 0))
    }

    suspend fun fetchUserReviewById(): Any? {
        val dao = (owner.b as UserReviewLocalSource).dao as UserReviewDao
        val query = SqlQueryPool.acquire(
            1,
            "\n            SELECT * FROM user_review\n            WHERE product_review_id = ?\n        "
        )
        // Here productId is matched against product_review_id; a missing row gives null instead of
        // calling the mapper.
        val signal = QuerySignals.bindAndCreateSignal(query, 1, productId)
        val row = DbCoroutines.query(dao.db, true, signal, UserReviewDaoCallable(dao, query, 1)) as UserReviewEntity?
        return row?.let { ReviewMappers.toUserReview(it) }
    }

    suspend fun fetchMessage(): Any? {
        val dao = (owner.b as UserReviewLocalSource).dao as UserReviewDao
        val query = SqlQueryPool.acquire(
            1,
            "\n            SELECT * FROM user_review_message\n            WHERE message_review_id = ?\n        "
        )
        val signal = QuerySignals.bindAndCreateSignal(query, 1, productId)
        val row = DbCoroutines.query(dao.db, false, signal, UserReviewDaoCallable(dao, query, 3))
        // A missing row gives null.
        return (row as UserReviewMessageEntity?)?.let { ReviewMappers.toReviewMessage(it) }
    }

    /**
     * The repository's result is returned as is, with no mapping step.
     */
    suspend fun fetchById() = (owner.c as ReviewRepository).getReviewById(productId)

    suspend fun clearCache() {
        val dao = (owner.d as ReviewRepository).dao as MyReviewDao
        // Works on the MyReviewDao reached through owner.d, while clearTable works on the
        // UserReviewDao reached through owner.b.
        DbCoroutines.execute(dao.db as SqlDatabase, DaoCallable(29, dao, productId))
    }

    suspend fun clearTable() {
        val dao = (owner.b as UserReviewLocalSource).dao as UserReviewDao
        // Running the DaoBlock inside runInTransaction makes all of its database work commit or
        // roll back together.
        Transactions.runInTransaction(dao.db, DaoBlock(7, dao, productId))
    }
}
