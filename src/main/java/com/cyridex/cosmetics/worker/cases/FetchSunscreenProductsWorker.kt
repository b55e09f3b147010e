/*
 * Calls cleanupExpired on the product sync repository, stores the products it returns and then
 * upserts their ids. A failed call returns retry, so WorkManager schedules the work again.
 */
package com.cyridex.cosmetics.worker.cases

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import product3.ProductId
import repository.ProductRepository
import app.tasks2.ProductSyncRepository

class FetchSunscreenProductsWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val productRepository: ProductRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // The injected repository must also implement ProductSyncRepository, or this cast throws
        // and the work fails.
        val repository = productRepository as ProductSyncRepository
        return repository.cleanupExpired().fold(
            onSuccess = {
                repository.saveProducts(it)
                repository.upsertProducts(it.map { product -> ProductId(product.productId) })
                Result.success()
            },
            onFailure = {
                Result.retry()
            },
        )
    }
}
