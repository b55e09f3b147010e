/*
 * Defines a WorkManager coroutine worker that, when run, switches to an injected dispatcher and
 * reports success.
 */
package com.cyridex.cosmetics.worker.cases

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import billing.BillingRepository

/**
 * The constructor takes extra parameters beyond Context and WorkerParameters, so WorkManager needs
 * a custom WorkerFactory to build it.
 */
class SendPurchaseWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val billingRepository: BillingRepository,
) : CoroutineWorker(
    context,
    workerParams
) {
    /**
     * The block runs on ioDispatcher, and returning success tells WorkManager the work is done and
     * needs no retry.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        Result.success()
    }
}
