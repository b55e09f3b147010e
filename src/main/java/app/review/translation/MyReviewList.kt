package app.review.translation

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data.DaoHolder
import app.network.model.PagingResponse
import app.network3.CosmeticsRemoteSource
import app.review.holder.ResultHolder
import app.ui.compose6.ReviewMessage
import com.google.firebase.messaging.s_2
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.isSuccess
import java.time.OffsetDateTime
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.withContext
import review.MyReviewEntity

/**
 * The user's own reviews, newest first, over the user-review store [store]: the pages of GET user-reviews/
 * (the user's reviews of every product) that paging.MyReviewRemoteMediator fetches, kept in Room (my_review,
 * my_review_remote_keys) and read back 20 at a time. One list for the app: its paging sources are shown again
 * whenever a row is stored or removed.
 */
class MyReviewList(private val store: s_2) {
    private val sources = CopyOnWriteArrayList<RowSource>()

    private fun db() = checkNotNull(store.database).openHelper

    private val remote get() = store.c as CosmeticsRemoteSource

    /** The stored keys of the last page fetched, or null before the first. */
    suspend fun remoteKeys(): ResultHolder? = withContext(store.a) {
        db().readableDatabase.query("SELECT id, previous_key, next_key, count FROM my_review_remote_keys ORDER BY id DESC LIMIT 1").use { c ->
            if (!c.moveToFirst()) null
            else ResultHolder(c.getLong(0), if (c.isNull(1)) null else c.getInt(1), if (c.isNull(2)) null else c.getInt(2), c.getLong(3))
        }
    }

    /** Page [page] of the user's reviews (GET user-reviews/?page&per_page), failures as the remote source makes them. */
    suspend fun load(page: Int, limit: Int): Result<PagingResponse<ReviewMessage>> = runCatching {
        val response = remote.client.get("mobile/v0.2/user-reviews/") {
            parameter("page", page)
            parameter("per_page", limit)
        }
        check(response.status.isSuccess()) { "GET user-reviews/ answered ${response.status}" }
        val body = response.body<app.network.model.NetworkPagingResponse<ReviewMessage>>()
        PagingResponse(body.pagesInfo, body.data)
    }

    suspend fun saveKeys(prevKey: Int?, nextKey: Int?, totalCount: Int) = withContext(store.a) {
        db().writableDatabase.execSQL(
            "INSERT INTO my_review_remote_keys (previous_key, next_key, count) VALUES (?, ?, ?)", arrayOf<Any?>(prevKey, nextKey, totalCount),
        )
    }

    /** Stores the user's reviews of a page (a review stored before is replaced), then shows the list again. */
    suspend fun save(reviews: List<ReviewMessage>) {
        withContext(store.a) {
            val db = db().writableDatabase
            for (r in reviews) {
                db.execSQL(
                    "INSERT OR REPLACE INTO my_review (review_id, product_id, product_name, thumbnail_url, image_url, brand_name, rating, " +
                        "created_at, updated_at) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    arrayOf<Any?>(
                        r.reviewId, r.productId.toString(), r.productName, r.thumbnailUrl, r.imageUrl, r.brandName, r.rating,
                        r.createdAt.toString(), r.updatedAt.toString(),
                    ),
                )
            }
        }
        tablesChanged()
        invalidate()
    }

    /** Removes the user's review [reviewId] from the device (its deletion on the backend is worker 56's). */
    suspend fun remove(daoHolder: DaoHolder, reviewId: String) {
        withContext(store.a) {
            daoHolder.database.openHelper.writableDatabase.execSQL("DELETE FROM my_review WHERE review_id = ?", arrayOf<Any?>(reviewId))
        }
        tablesChanged()
        invalidate()
    }

    /** Fetches the first page again (a deletion the backend refused brings its review back). */
    suspend fun reload() {
        load(0, 20).onSuccess { save(it.pagingData) }
    }

    /**
     * Shows the list again: its sources are invalidated and dropped. removeIf drops them under the list's lock;
     * Kotlin's removeAll { } removes by index and could drop with them a source the pager made meanwhile, which the
     * next invalidate (a swipe's) then missed.
     */
    fun invalidate() {
        sources.forEach { it.invalidate() }
        sources.removeIf { it.invalid }
    }

    /** Room's observers of my_review (the list's count) hear of a write made outside its transactions. */
    private fun tablesChanged() = store.database?.invalidationTracker?.refreshVersionsAsync()

    fun newSource(): PagingSource<Int, MyReviewEntity> = RowSource().also { sources += it }

    /** The stored reviews, newest edit first, [offset] the row to start at. */
    inner class RowSource : PagingSource<Int, MyReviewEntity>() {
        override fun getRefreshKey(state: PagingState<Int, MyReviewEntity>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyReviewEntity> = withContext(store.a) {
            val offset = params.key ?: 0
            val rows = db().readableDatabase.query(
                "SELECT review_id, product_id, product_name, thumbnail_url, image_url, brand_name, rating, created_at, updated_at " +
                    "FROM my_review ORDER BY updated_at DESC LIMIT ? OFFSET ?",
                arrayOf<Any?>(params.loadSize, offset),
            ).use { c ->
                buildList {
                    while (c.moveToNext()) {
                        add(
                            MyReviewEntity(
                                c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getInt(6),
                                storedReviewDate(c.getString(7)), storedReviewDate(c.getString(8)),
                            ),
                        )
                    }
                }
            }
            LoadResult.Page(rows, null, if (rows.size < params.loadSize) null else offset + rows.size)
        }
    }
}

private val myReviewLists = java.util.WeakHashMap<s_2, MyReviewList>()

/** The one list of the user's own reviews of [store]. */
fun myReviewList(store: s_2): MyReviewList = synchronized(myReviewLists) { myReviewLists.getOrPut(store) { MyReviewList(store) } }

/** A my_review date as it is stored: ISO (the user-review store's), or the Room converters' pattern. */
fun storedReviewDate(value: String): OffsetDateTime =
    runCatching { OffsetDateTime.parse(value) }.getOrElse { converters.DateTimeConverter.parseTimestamp(value) }
