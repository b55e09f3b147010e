package navigation

import app.tasks2.ProductSyncRepository
import domain.ProductRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the product repository runs its work on (ProductSyncRepository's IO dispatcher). */
internal val ProductRepository.ioDispatcher: CoroutineDispatcher
    get() = (this as? ProductSyncRepository)?.ioDispatcher ?: Dispatchers.IO

/**
 * Clears the product a submission left pending in the repository before the flow goes on to its photos. This
 * version's repository keeps no pending product (the draft is the interactor's, app.scan.ScanViewModel.pendingProduct,
 * and the photos are the photo store's), so there is nothing to clear.
 */
internal suspend fun ProductRepository.clearPendingProduct() = Unit
