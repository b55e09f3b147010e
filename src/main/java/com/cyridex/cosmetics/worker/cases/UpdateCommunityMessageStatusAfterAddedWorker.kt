/*
 * Marks the pending sent community message as processed in game, running on the I/O dispatcher.
 */
package com.cyridex.cosmetics.worker.cases

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import community.CommunityMessageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateCommunityMessageStatusAfterAddedWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val communityMessageRepository: CommunityMessageRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(ioDispatcher) {
            // If there is no unprocessed message id, the work succeeds because there is nothing to
            // do. If an id is found, the work succeeds only when setMessageInGameProcessed returns
            // non-null and fails on null. Neither case retries.
            communityMessageRepository
                .getUnprocessedSentMessageId()?.let { messageId ->
                    communityMessageRepository.setMessageInGameProcessed(messageId)
                        ?.let {
                            Result.success()
                        }
                        ?: Result.failure()
                } ?: Result.success()
        }
    }
}
