package app.review.translation

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.map
import app.mapper.NoProfileUi
import app.mapper.toTextSource
import app.network3.CosmeticsRemoteSource
import app.productreview.Product
import app.productreview.Review
import app.productreview.ReviewGroup
import app.productreview.ReviewResult
import app.productreview.ReviewTextUi
import app.productreview.SeeOriginalState
import app.productreview.SeeTranslationState
import app.productreview.UserUi
import app.productreview.MetricsUi
import app.review.model.EmptyProfile
import app.review.model.RatingGroupEmbedded
import app.review.model.UserReviewForProductRemoteKeysEntity
import app.review4.ProductUserReviewsResponse
import app.text2.FromResourceFormat
import app.text2.FromString
import app.text2.TextResourceSource
import app.user.UserAvatar
import app.dispatch4.toItemType
import com.google.firebase.messaging.s_2
import converters.DateTimeConverter
import converters.ProfileConverter
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import paging.UserReviewRemoteMediator
import product.ui.ProductImageUi
import product.ui.SimpleProductItemUi
import product3.ProductId
import productreview.UserReviewUi
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * A row of a product's review list as its pages read it from Room: the product header with its review metrics
 * (the first row), or one review with its text and translation state.
 */
sealed class ProductReviewRow {
    abstract val id: String

    /** The row as the list shows it. */
    abstract fun toUi(): UserReviewUi

    data class Header(
        val productId: String,
        val productName: String,
        val brandName: String,
        val imageUrl: String?,
        val thumbnailUrl: String?,
        val rating: Double,
        val reviewCount: Int,
        val recommendationPercent: Int,
        val groups: List<RatingGroupEmbedded>,
    ) : ProductReviewRow() {
        override val id: String get() = "product:$productId"

        override fun toUi(): UserReviewUi = Product(
            id, false, SimpleProductItemUi(productName, brandName, ProductImageUi(imageUrl, thumbnailUrl)),
            MetricsUi(
                rating.toFloat(),
                if (reviewCount == 1) TextResourceSource(R.string.user_review_single_count_title)
                else FromResourceFormat(R.string.user_review_plural_count_title, listOf(reviewCount)),
                FromString("$recommendationPercent%"),
                groups.map { ReviewGroup(it.groupPosition.toString(), it.percent, it.groupReviewCount.toString()) }.toPersistentList(),
            ),
        )
    }

    /**
     * One review: [showTranslation] is the review's own button state (its translation is shown, the button offers
     * the original), [collapsed] a long text shown cut with a "more" button, [translating] a translation on its way.
     */
    data class Item(
        val reviewId: String,
        val productId: String,
        val userName: String,
        val userAvatar: String?,
        val rating: Int,
        val isRecommended: Boolean,
        val updatedAt: String,
        val text: String,
        val translatedText: String?,
        val collapsed: Boolean,
        val showTranslation: Boolean,
        val translating: Boolean,
    ) : ProductReviewRow() {
        override val id: String get() = reviewId

        override fun toUi(): UserReviewUi = Review(
            reviewId, false, ProductId(productId),
            UserUi(userName, avatar(userAvatar), NoProfileUi),
            rating.toFloat(),
            ReviewTextUi(
                // As the first commit's SuspendMapper kind 5: a collapsed text shows its first 120 characters, trimmed.
                (if (showTranslation && translatedText != null) translatedText else text).let { if (collapsed) it.take(120).trim() else it },
                if (showTranslation) SeeOriginalState.seeOriginal else SeeTranslationState.seeTranslation,
                translating,
                collapsed,
            ),
            isRecommended,
            timestamp(DateTimeConverter.parseTimestamp(updatedAt)).toTextSource(), // its last edit, as SuspendMapper kind 5 dates it
        )
    }
}

/** The avatar a review's author chose (its stored id), else the fallback one. */
private fun avatar(stored: String?): app.text2.AvatarBase =
    (stored?.toIntOrNull()?.let(UserAvatar::fromId) ?: UserAvatar.entries.firstOrNull { it.name == stored } ?: UserAvatar.fallback).toItemType()

/**
 * A product's review list over the user-review store [store]: the pages of GET user-reviews/products/{id}
 * that UserReviewRemoteMediator fetches, kept in Room (user_review_product_metrics, user_review, user_review_message,
 * user_review_ownership, user_review_for_products_remote_keys) and read back 20 reviews a page with the product's
 * header first; the reviews whose translation is on its way; the toast the list shows; the login state.
 */
@OptIn(ExperimentalPagingApi::class, ExperimentalCoroutinesApi::class)
class ProductReviewList(private val store: s_2) {
    /** A new load of a product's pages (refresh or retry) is a new generation of its pager. */
    private val generations = MutableStateFlow<Map<String, Int>>(emptyMap())
    private val translating = MutableStateFlow<Set<String>>(emptySet())

    private val toasts = MutableSharedFlow<ReviewResult?>(extraBufferCapacity = 1)

    /** The toasts over the list (a failed translation), each once. */
    val results: Flow<ReviewResult?> get() = toasts

    fun show(result: ReviewResult?) {
        toasts.tryEmit(result)
    }

    private val remote get() = store.c as CosmeticsRemoteSource

    private fun db() = checkNotNull(store.database).openHelper

    fun pages(productId: String): Flow<PagingData<ProductReviewRow>> =
        generations.map { it[productId] ?: 0 }.distinctUntilChanged().flatMapLatest {
            @Suppress("UNCHECKED_CAST")
            val mediator = UserReviewRemoteMediator(
                productId, ::remoteKeys, { id, page, limit -> remote.fetchProductReviews(page, limit, id.value) },
                ::saveKeys, ::savePage, ::clear,
            ) as RemoteMediator<Int, ProductReviewRow>
            Pager(PagingConfig(20, 20), null, mediator) { RowSource(productId).also { sources += it } }.flow
        }

    /**
     * Fetches the product's first page again and stores it as page 0 (worker 57, after the user's review of it was
     * sent): its metrics, the user's own review of it, its reviews; a stored page-0 review the page no longer has goes.
     */
    suspend fun refreshFirstPage(productId: String) {
        val response = remote.fetchProductReviews(0, 20, productId).getOrThrow().pagingData
        val ids = response.reviews.map { it.reviewId }
        withContext(store.a) {
            db().writableDatabase.execSQL(
                "DELETE FROM user_review WHERE product_id = ? AND page = 0 AND product_review_id NOT IN (${ids.joinToString { "?" }})",
                arrayOf<Any?>(productId, *ids.toTypedArray()),
            )
        }
        savePage(response, 0)
    }

    /** Removes the user's review [reviewId] from the stored pages (its deletion on the backend is worker 56's). */
    suspend fun remove(reviewId: String) {
        withContext(store.a) { db().writableDatabase.execSQL("DELETE FROM user_review WHERE product_review_id = ?", arrayOf<Any?>(reviewId)) }
        invalidate()
    }

    /** Marks the reviews whose translation is on its way (their text shows loading). */
    fun applyTranslations(pagingData: PagingData<ProductReviewRow>): Flow<PagingData<ProductReviewRow>> =
        combine(flowOf(pagingData), translating) { data, pending ->
            data.map { row -> if (row is ProductReviewRow.Item && row.reviewId in pending) row.copy(translating = true) else row }
        }

    /** Loads the product's reviews again from the first page. */
    fun reload(productId: String) = generations.update { it + (productId to (it[productId] ?: 0) + 1) }

    /** Runs [block] with [reviewId] marked as being translated, then shows the stored rows again. */
    suspend fun <T> translating(reviewId: String, block: suspend () -> T): T {
        translating.update { it + reviewId }
        try {
            return block()
        } finally {
            translating.update { it - reviewId }
            invalidate()
        }
    }

    fun cancelTranslations() = translating.update { emptySet() }

    /** Shows the stored rows again (after a review's text or button state changed). */
    fun invalidate() {
        sources.forEach { it.invalidate() }
        sources.removeAll { it.invalid }
    }

    /** The user signed in (a LOGGED_IN authorization session), not an anonymous one. */
    suspend fun isLoggedIn(): Boolean = withContext(store.a) {
        db().readableDatabase.query("SELECT COUNT(*) FROM authorization_session WHERE user_type = ?", arrayOf<Any?>("LOGGED_IN"))
            .use { it.moveToFirst() && it.getInt(0) > 0 }
    }

    private suspend fun remoteKeys(productId: ProductId): UserReviewForProductRemoteKeysEntity? = withContext(store.a) {
        db().readableDatabase.query(
            "SELECT previous_key, next_key FROM user_review_for_products_remote_keys WHERE product_id = ?", arrayOf<Any?>(productId.value),
        ).use { c ->
            if (!c.moveToFirst()) null
            else UserReviewForProductRemoteKeysEntity(
                productId.value, if (c.isNull(0)) null else c.getInt(0), if (c.isNull(1)) null else c.getInt(1),
            )
        }
    }

    private suspend fun saveKeys(productId: ProductId, prevKey: Int?, nextKey: Int?) = withContext(store.a) {
        db().writableDatabase.execSQL(
            "INSERT OR REPLACE INTO user_review_for_products_remote_keys (product_id, previous_key, next_key) VALUES (?, ?, ?)",
            arrayOf<Any?>(productId.value, prevKey, nextKey),
        )
    }

    /** Drops the product's stored reviews (their texts go with them) before a first page is stored again. */
    private suspend fun clear(productId: ProductId) = withContext(store.a) {
        db().writableDatabase.execSQL("DELETE FROM user_review WHERE product_id = ?", arrayOf<Any?>(productId.value))
        db().writableDatabase.execSQL("DELETE FROM user_review_message WHERE message_review_id NOT IN (SELECT product_review_id FROM user_review)")
    }

    /**
     * Stores page [page] of the product's reviews in one transaction: the product and its metrics (the backend's recommending
     * percentage as it comes, as the first commit's ResumableTask stores it, star groups as shares of all ratings, five stars first), the user's own review of it, each review and its text (a text of more
     * than 120 characters starts collapsed).
     */
    private suspend fun savePage(response: ProductUserReviewsResponse, page: Int) {
        withContext(store.a) {
            val db = db().writableDatabase
            val product = response.product
            val productId = product.productId.toString()
            val metrics = response.metrics
            val total = metrics?.total ?: 0
            val groups = metrics?.ratingsGroups.orEmpty().mapIndexed { i, count ->
                RatingGroupEmbedded(i + 1, if (total == 0) 0f else count.toFloat() / total, count)
            }.asReversed()
            val metricsValues = arrayOf<Any?>(
                metrics?.rating ?: 0.0, total, metrics?.recommended ?: 0, Json.encodeToString(ListSerializer(RatingGroupEmbedded.serializer()), groups),
                product.productName, product.imageUrl, product.thumbnailUrl, product.brandName, if (product.isShampoo) 1 else 0, productId,
            )
            db.beginTransaction()
            try {
                // The metrics row is updated in place: replacing it would delete the product's other pages with it.
                db.execSQL(
                    "INSERT OR IGNORE INTO user_review_product_metrics (rating, review_count, recommendation_percent, rating_group, " +
                        "product_info_name, product_info_image_url, product_info_thumbnail_url, product_info_brand_name, product_info_is_shampoo, " +
                        "product_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    metricsValues,
                )
                db.execSQL(
                    "UPDATE user_review_product_metrics SET rating = ?, review_count = ?, recommendation_percent = ?, rating_group = ?, " +
                        "product_info_name = ?, product_info_image_url = ?, product_info_thumbnail_url = ?, product_info_brand_name = ?, " +
                        "product_info_is_shampoo = ? WHERE product_id = ?",
                    metricsValues,
                )
                val own = response.ownReview
                db.execSQL(
                    "INSERT OR REPLACE INTO user_review_ownership (product_id, review_id, is_editable) VALUES (?, ?, ?)",
                    arrayOf<Any?>(productId, own?.reviewId, if (own?.editable == true) 1 else 0),
                )
                for (review in response.reviews) {
                    db.execSQL(
                        "INSERT OR REPLACE INTO user_review (product_review_id, product_id, user_name, user_avatar, rating, is_recommended, " +
                            "profile, is_editable, created_at, updated_at, page) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        arrayOf<Any?>(
                            review.reviewId, productId, review.userName, review.userAvatar ?: "3", review.rating, if (review.recommended) 1 else 0,
                            ProfileConverter.serializeProfile(EmptyProfile), if (own?.reviewId == review.reviewId && own.editable) 1 else 0,
                            DateTimeConverter.formatTimestamp(review.createdAt), DateTimeConverter.formatTimestamp(review.updatedAt), page,
                        ),
                    )
                    val text = review.text.orEmpty() // the text alone, as the first commit's ResumableTask stores it
                    db.execSQL(
                        "INSERT OR REPLACE INTO user_review_message (message_review_id, text, translated_text, type, translation_type, " +
                            "translation_in_progress) VALUES (?, ?, NULL, ?, ?, 0)",
                        arrayOf<Any?>(review.reviewId, text, if (text.length > 120) "COLLAPSED" else "EXPANDED", "SEE_TRANSLATION"),
                    )
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        invalidate()
    }

    private companion object {
        /** The open pages of every product's list: a page worker 57 stores shows in the lists open on the screen. */
        val sources = CopyOnWriteArrayList<ProductReviewList.RowSource>()
    }

    /** How many rows the list showed last, so that showing the stored rows again keeps them all. */
    @Volatile
    private var shown = 0

    /** The stored rows of a product's list, [offset] the review to start at: the header first, then its reviews in page order. */
    inner class RowSource(private val productId: String) : PagingSource<Int, ProductReviewRow>() {
        override fun getRefreshKey(state: PagingState<Int, ProductReviewRow>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductReviewRow> = withContext(store.a) {
            val offset = params.key ?: 0
            val size = if (params is LoadParams.Refresh) maxOf(params.loadSize, shown) else params.loadSize
            val reviews = reviews(offset, size)
            val rows = if (offset == 0) listOfNotNull(header()) + reviews else reviews
            shown = maxOf(shown, offset + reviews.size)
            LoadResult.Page(rows, null, if (reviews.size < size) null else offset + reviews.size)
        }

        private fun header(): ProductReviewRow.Header? = db().readableDatabase.query(
            "SELECT rating, review_count, recommendation_percent, rating_group, product_info_name, product_info_image_url, " +
                "product_info_thumbnail_url, product_info_brand_name FROM user_review_product_metrics WHERE product_id = ?",
            arrayOf<Any?>(productId),
        ).use { c ->
            if (!c.moveToFirst()) null
            else ProductReviewRow.Header(
                productId, c.getString(4), c.getString(7), c.getString(5), c.getString(6), c.getDouble(0), c.getInt(1), c.getInt(2),
                Json.decodeFromString(ListSerializer(RatingGroupEmbedded.serializer()), c.getString(3)),
            )
        }

        private fun reviews(offset: Int, limit: Int): List<ProductReviewRow.Item> = db().readableDatabase.query(
            "SELECT r.product_review_id, r.user_name, r.user_avatar, r.rating, r.is_recommended, r.updated_at, m.text, m.translated_text, " +
                "m.type, m.translation_type, m.translation_in_progress FROM user_review r " +
                "LEFT JOIN user_review_message m ON m.message_review_id = r.product_review_id " +
                "WHERE r.product_id = ? ORDER BY r.page, r.rowid LIMIT ? OFFSET ?",
            arrayOf<Any?>(productId, limit, offset),
        ).use { c ->
            buildList {
                while (c.moveToNext()) {
                    add(
                        ProductReviewRow.Item(
                            c.getString(0), productId, c.getString(1), c.getString(2), c.getInt(3), c.getInt(4) != 0, c.getString(5),
                            c.getString(6).orEmpty(), c.getString(7), c.getString(8) == "COLLAPSED", c.getString(9) == "SEE_ORIGINAL",
                            c.getInt(10) != 0,
                        ),
                    )
                }
            }
        }
    }
}
