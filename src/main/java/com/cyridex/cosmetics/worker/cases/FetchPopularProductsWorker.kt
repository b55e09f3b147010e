/*
 * Fetches a product list through fetchProfile on the sync interface of the product repository,
 * saves the list, then upserts the products' ids.
 */
package com.cyridex.cosmetics.worker.cases

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.tasks2.ProductSyncRepository
import product3.ProductId
import repository.ProductRepository

class FetchPopularProductsWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val productRepository: ProductRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {

        // The injected repository must also implement ProductSyncRepository, or this cast throws
        // ClassCastException.
        val sync = productRepository as ProductSyncRepository

        val getProfileResult = sync.fetchProfile()

        // A failed fetch ends the job before anything is saved or upserted.
        if (getProfileResult.isFailure) {
            return Result.failure()
        }

        val popularProducts = getProfileResult.getOrThrow()

        sync.saveProducts(popularProducts)

        // Each item's productId is wrapped in a ProductId for upsertProducts.
        val productIds = popularProducts.map { ProductId(it.productId) }

        sync.upsertProducts(productIds)

        return Result.success()
    }
}
