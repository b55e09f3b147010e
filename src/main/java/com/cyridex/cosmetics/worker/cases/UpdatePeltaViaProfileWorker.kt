/*
 * Loads the PeltaVia profile, writes it back with the user's current name as the nickname, and
 * then marks the params update completed. The two repository calls are chained, so each runs only
 * after the previous one succeeds. All of it runs on the I/O dispatcher.
 */
package com.cyridex.cosmetics.worker.cases

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SkinAndHairProfileRepository
import repository.UserRepository

class UpdatePeltaViaProfileWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val peltaViaProfileRepository: SkinAndHairProfileRepository,
    private val userRepository: UserRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(ioDispatcher) {
            // The name is read once, before the profile fetch, and passed unchanged as the
            // nickname.
            val name: String = userRepository.getUserName()

            // Either failed call ends the work as failure without a retry.
            // markParamsUpdateCompleted runs only after the update succeeds, so a failed attempt
            // leaves the update unmarked.
            peltaViaProfileRepository.getPeltaViaProfile().fold(
                onSuccess = { peltaViaProfile ->
                    peltaViaProfileRepository.updatePeltaViaProfile(
                        peltaViaProfile = peltaViaProfile,
                        nickname = name,
                    ).fold(
                        onSuccess = {
                            peltaViaProfileRepository.markParamsUpdateCompleted()
                            Result.success()
                        },
                        onFailure = {
                            Result.failure()
                        },
                    )
                },
                onFailure = {
                    Result.failure()
                },
            )
        }
    }
}
