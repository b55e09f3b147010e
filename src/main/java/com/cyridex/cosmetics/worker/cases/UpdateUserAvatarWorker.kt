/*
 * Runs updateUserAvatarFile on the I/O dispatcher and maps its result straight to the work result:
 * success becomes success and any failure becomes failure. Because failure is returned rather than
 * retry, WorkManager does not rerun this work after a failed upload.
 */
package com.cyridex.cosmetics.worker.cases

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.UserRepository

class UpdateUserAvatarWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val userRepository: UserRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(ioDispatcher) {
            userRepository.updateUserAvatarFile().fold(
                onSuccess = {
                    Result.success()
                },
                onFailure = {
                    Result.failure()
                },
            )
        }
    }
}
