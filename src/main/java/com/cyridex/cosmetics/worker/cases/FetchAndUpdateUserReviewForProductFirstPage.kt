/*
 * Loads the first page of the user's review for the product id in "PRODUCT_ID_EXTRA", on the
 * injected IO dispatcher.
 */
package com.cyridex.cosmetics.worker.cases

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.UserReviewRepository

class FetchAndUpdateUserReviewForProductFirstPage (
    context: Context,
    workerParams: WorkerParameters,
    private val userReviewRepository: UserReviewRepository,
    private val ioDispatcher: CoroutineDispatcher,
): CoroutineWorker(context, workerParams) {


    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        userReviewRepository.getMyUserReviewForProductFirstPage(inputData.getString("PRODUCT_ID_EXTRA"))
        // The repository's return value is discarded. The job succeeds whenever that call returns
        // without throwing.
        Result.success()
    }

}
