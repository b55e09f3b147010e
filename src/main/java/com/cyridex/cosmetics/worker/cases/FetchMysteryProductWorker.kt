package com.cyridex.cosmetics.worker.cases

import app.item2.Analytics
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.tasks2.ProductSyncRepository
import app.error.ApiException
import app.error.NotFoundException
import kotlinx.coroutines.withContext
import log.logFinish
import product3.MysteryProduct
import repository.ProductRepository
import tracking.track

class FetchMysteryProductWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val productRepository: ProductRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // productRepository must also implement ProductSyncRepository, or this cast throws and the
        // work fails.
        val sync = productRepository as ProductSyncRepository

        val getMysteryResult = sync.syncFavorites()

        // Every failure returns Result.failure(), so WorkManager does not retry; only a
        // NotFoundException also resets mystery state with isFirstLaunch true.
        if (getMysteryResult.isFailure) {
            getMysteryResult.exceptionOrNull()?.let { throwable ->
                if (throwable is ApiException && throwable is NotFoundException) {
                    finishMysteryProduct(null, true)
                }
            }
            return Result.failure()
        }

        val mysteryProduct = getMysteryResult.getOrThrow()

        val productId = mysteryProduct.key
        // No local product for this key means mystery state is reset and that product deleted.
        withContext(sync.ioDispatcher) { sync.findProduct(productId) }
            ?: /**
             * Если не смогли вытащить данные о товаре ( а их не должно найтись, чтобы получить,
             * например, mystery во время ожидания ответа при уже существующем mystery ), начинаем с чистого листа
             */
            run {
                finishMysteryProduct(mysteryProduct, false)
                // The new mystery product is stored for the home card and its game (the first commit's
                // WorkerTaskCoroutine kind 1, this version's saveMysteryProduct)
                withContext(sync.ioDispatcher) { sync.saveMysteryProduct(mysteryProduct) }
                return Result.success()
            }

        val existsMysteryProduct = sync.clearLocalData()

        // With no previously stored mystery there is nothing to compare, so the work succeeds.
        existsMysteryProduct ?: return Result.success()

        /**
         * Если там появился другой mystery 'по дороге', очищаем и данные о прошлом mystery
         * Удалять целую таблицу нельзя, т.к. есть шанс удалить товары, которые показаны в
         * топе, поэтому удаляем только конкретный товар
         */
        if (mysteryProduct.key != existsMysteryProduct.key
            || mysteryProduct.name != existsMysteryProduct.name
            || mysteryProduct.brandName != existsMysteryProduct.brandName
        ) {
            finishMysteryProduct(existsMysteryProduct, false)
        }

        return Result.success()
    }

    /**
     * Flags are set before mystery data is cleared; a product is deleted only when one is given.
     */
    private suspend fun finishMysteryProduct(
        mysteryProduct: MysteryProduct?,
        isFirstLaunch: Boolean,
    ) {
        Analytics.track("MYSTERY")

        mysteryProduct.toString()

        logFinish()


        val sync = productRepository as ProductSyncRepository

        sync.run {
            setFirstLaunch(isFirstLaunch)
            setSyncEnabled(false)
        }

        withContext(sync.ioDispatcher) { sync.clearMysteryData() }

        mysteryProduct?.let { product ->
            withContext(sync.ioDispatcher) { sync.deleteProduct(product) }
        }
    }
}
