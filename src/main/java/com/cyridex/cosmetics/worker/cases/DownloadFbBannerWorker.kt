package com.cyridex.cosmetics.worker.cases

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import banner.BannerInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DownloadFbBannerWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val bannerInteractor: BannerInteractor,
) : CoroutineWorker(context, workerParams) {


    /**
     * Success is reported whatever getOrLoadBanner returns; only a thrown exception makes the work
     * fail.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        bannerInteractor.downloadBanner(inputData.getString(KEY_URL).orEmpty())
        Result.success()
    }

    companion object {
        /**
         * The input key of the banner URL the start sequence asks this worker to download (the first commit's
         * other body of this worker, app/tasks2/MultiTaskContinuation kind 3, reads it under this name).
         */
        const val KEY_URL = "BANNER_URL_TO_DOWNLOAD_EXTRA"
    }
}
