/*
 * Fetches the profile questions and answers from the repository as a background job on the IO
 * dispatcher.
 */
package com.cyridex.cosmetics.worker.cases

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.SkinAndHairProfileRepository

class FetchPeltaViaQuestionsWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val peltaViaProfileRepository: SkinAndHairProfileRepository,
) : CoroutineWorker(context, workerParams) {


    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        peltaViaProfileRepository.getQuestionsAndAnswers()
        // Nothing fetched is passed on as output. Success only means the repository call returned
        // without throwing.
        Result.success()
    }

}
