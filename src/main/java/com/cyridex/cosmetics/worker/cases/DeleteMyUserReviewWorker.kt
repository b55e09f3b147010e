/*
 * Deletes the user's own review in the background, using the id in "REVIEW_ID_EXTRA", then logs an
 * analytics event.
 */
package com.cyridex.cosmetics.worker.cases

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.AnalyticsRepository
import repository.UserReviewRepository

class DeleteMyUserReviewWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val userReviewRepository: UserReviewRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Both calls run on the injected IO dispatcher. An exception from either call leaves
        // doWork without reaching success.
        return withContext(ioDispatcher) {
            userReviewRepository.deleteMyUserReview(inputData.getString("REVIEW_ID_EXTRA"))
            analyticsRepository
                .logEvent(event = "myreviewwasdeleted")
            // On success the input data is returned unchanged as output, so a chained worker can
            // still read the review id.
            return@withContext Result.success(inputData)
        }
    }
}
