package app.screen2

import app.coroutines.CollectorAdapter
import app.debug.flushLog
import app.logging.AppLogger
import app.logtag.tag
import app.notification2.NothingEvent
import app.notification2.Reject
import app.notification2.Scored
import app.notification2.ScoreEvent
import app.notification2.ViralEvent
import app.notification2.ViralProduct
import app.product3.IngredientsRepository
import app.product3.ProductEntity
import app.tasks2.ProductFlowCollector
import app.tasks2.ProductSyncRepository
import home.action.OpenProductAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.handleScoreEvent(event: ScoreEvent) {
    AppLogger.tag("NOTIFICATION")
    event.toString()
    flushLog()
    when (event) {
        is Reject -> navigateWhenReady(event.shouldShow, event.productId)
        is Scored -> navigateToDetail(event.shouldShow, event.productId)
    }
}

suspend fun HomeViewModel.handleViralEvent(event: ViralEvent) {
    AppLogger.tag("NOTIFICATION")
    event.toString()
    flushLog()
    when (event) {
        is ViralProduct -> {
            with(event) {
                val product = ProductEntity(id, name, imageUrl, brand, rating)
                val productId = product.productId
                // The cast throws ClassCastException unless productRepository is a
                // ProductSyncRepository, whose dispatcher is used by the next two steps.
                val repo = productRepository as ProductSyncRepository
                // Import finishes before details are fetched for the same id, both on the
                // repository's IO dispatcher.
                withContext(repo.ioDispatcher) { importProducts(repo, product) }
                withContext(repo.ioDispatcher) { fetchProductDetails(repo, productId) }
                productInteractor.logProductAction(productId, IngredientsRepository)
                historyInteractor.processProductId(productId)
                // The open action is emitted only after import, detail fetch, action logging and
                // history processing have all completed.
                emitEvent(OpenProductAction(productId))
            }
        }
        is NothingEvent -> {}
    }
}

/**
 * Collection starts only when the start interactor reports availability; collect suspends this
 * call until the permissions flow completes.
 */
suspend fun CoroutineScope.handleStart(viewModel: HomeViewModel) {
    if (viewModel.appStartInteractor.isAvailable()) {
        viewModel.startPermissionManager.permissions.flow.collect(
            CollectorAdapter(ProductFlowCollector(5, this, viewModel), 6)
        )
    }
}
