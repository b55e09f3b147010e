/*
 * Runs a WorkManager job by building the worker class named in the input under
 * "RouterWorkerDelegateClassName" with the injected worker factory from WorkerEntryPoint. All work
 * is then forwarded to that one delegate: doWork and getForegroundInfo both pass straight through
 * to the instance built in init.
 */
package com.cyridex.cosmetics.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.inject.WorkerEntryPoint
import util.resolveEntryPoint

/**
 *  Проксирует вызовы worker запрошенного на его экземпляр с позволением использовать Dagger
 */
class DelegatingWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {


    private val delegate: CoroutineWorker

    init {
        val className = workerParams.inputData.getString(
            "RouterWorkerDelegateClassName"
        ).orEmpty()

        val appComponent = appContext.resolveEntryPoint(WorkerEntryPoint::class.java)
        val factory = appComponent.createWorkerFactory()

        // If the factory returns null, the constructor throws IllegalArgumentException, so the job
        // fails before doWork is called.
        delegate = factory.createWorker(appContext, className, workerParams) as CoroutineWorker?
            ?: throw IllegalArgumentException("Unable to find appropriate worker")
    }

    override suspend fun doWork(): Result = delegate.doWork()

    override suspend fun getForegroundInfo(): ForegroundInfo = delegate.getForegroundInfo()
}
