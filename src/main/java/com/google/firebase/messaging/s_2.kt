package com.google.firebase.messaging

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's user-review repository under the R8 name it was merged into (AppComponent
 * .createUserReviewRepository builds it): a is the IO dispatcher its work runs on, b the local
 * source of other users' reviews, c the remote source, d the local source of the user's own
 * review. Its jobs (ReviewFetchAction, ReviewSyncWork, the tasks2 range lambdas) read these
 * fields and cast them to the source each needs.
 */
class s_2 {
    @JvmField var a: CoroutineDispatcher = Dispatchers.IO
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null

    /** The database whose review tables [clearReviews] empties. */
    @JvmField var database: com.cyridex.database.OnSkinDatabase? = null

    /**
     * Forgets every review stored on this device, the user's own and the others' with their like state (the sign-in
     * coordinator's wipe after log-out or account deletion).
     */
    suspend fun clearReviews() = withContext(a) {
        val db = checkNotNull(database).openHelper.writableDatabase
        for (table in REVIEW_TABLES) db.execSQL("DELETE FROM `$table`")
    }

    private companion object {
        val REVIEW_TABLES = listOf(
            "user_review", "user_review_product_metrics", "user_review_for_products_remote_keys", "user_review_message",
            "user_review_ownership", "my_review_remote_keys", "my_review", "my_review_detailed",
        )
    }
}
