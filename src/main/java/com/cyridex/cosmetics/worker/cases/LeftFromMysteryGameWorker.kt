/*
 * Takes the product returned by clearLocalData and requests an update for it with no update
 * payload. On success it stores the returned item, upserts its id, sets first-launch to true and
 * sets sync to false.
 */
package com.cyridex.cosmetics.worker.cases

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import product3.ProductId
import repository.ProductRepository
import app.tasks2.ProductSyncRepository
import timber.log.Timber

class LeftFromMysteryGameWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val productRepository: ProductRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val repository = productRepository as ProductSyncRepository

        // A null from clearLocalData means there is nothing to send, so the work ends as failure
        // without a retry.
        val winProduct = repository.clearLocalData() ?: return Result.failure()

        Timber.tag("MYSTERY").d("winProduct: $winProduct")

        // A failed update returns retry and leaves the stored flags unchanged; only a success
        // changes them.
        return repository.updateProduct(winProduct.key, productUpdate = null).fold(
            onSuccess = { response ->
                repository.saveProducts(listOf(response.productItem))
                repository.upsertProducts(listOf(ProductId(response.productItem.productId)))
                repository.setFirstLaunch(true)
                repository.setSyncEnabled(false)
                Result.success()
            },
            onFailure = {
                Result.retry()
            },
        )
    }
}
