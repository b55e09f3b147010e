/*
 * Sets the first-launch and sync flags of the product sync repository to false. The input flag
 * KEY_NEED_TO_CHECK_ACTIVE_GAME decides whether the reset first requires an active game to exist.
 * Every path ends in success, so this work is never retried.
 */
package com.cyridex.cosmetics.worker.cases

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ProductRepository
import app.tasks2.ProductSyncRepository
import timber.log.Timber

class ResetMysteryGameWinStatusWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val productRepository: ProductRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A missing input key reads as false, which skips the check and resets the flags
        // unconditionally.
        val isNeedToCheckActiveGame = inputData.getBoolean(KEY_NEED_TO_CHECK_ACTIVE_GAME, false)

        Timber.tag("MYSTERY").d("isNeedToCheckActiveGame: $isNeedToCheckActiveGame")

        if (isNeedToCheckActiveGame) {
            val isActiveGameExists = productRepository.isActiveGameExists()
            Timber.tag("MYSTERY").d("isActiveGameExists: $isActiveGameExists")
            // Nothing to reset while no active game is left
            if (!isActiveGameExists) {
                return Result.success()
            }
        }

        // The flag writes run on the injected I/O dispatcher. The cast requires the repository to
        // also implement ProductSyncRepository.
        return withContext(ioDispatcher) {
            (productRepository as ProductSyncRepository).apply {
                setFirstLaunch(false)
                setSyncEnabled(false)
            }

            Result.success()
        }
    }

    companion object {
        const val KEY_NEED_TO_CHECK_ACTIVE_GAME = "IS_NEED_TO_CHECK_ACTIVE_GAME"
    }
}
