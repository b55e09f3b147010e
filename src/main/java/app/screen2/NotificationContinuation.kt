/*
 * Routes notification events arriving at HomeViewModel. A Reject passes its request id to
 * navigateWhenReady, and a Scored passes its product id to navigateToDetail, each with its
 * background flag. A ViralProduct becomes a ProductEntity that is imported and refreshed on the
 * repository's IO dispatcher, then logged, added to history and opened by an emitted
 * OpenProductAction. A NothingEvent is ignored.
 */
package app.screen2

import app.debug.flushLog
import app.logging.AppLogger
import app.notification2.NothingEvent
import app.notification2.Reject
import app.notification2.Scored
import app.notification2.ScoreEvent
import app.notification2.ViralEvent
import app.notification2.ViralProduct
import app.product3.IngredientsRepository
import app.product3.ProductEntity
import app.tasks2.ProductSyncRepository
import home.action.OpenProductAction
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.handleScoreEvent(event: ScoreEvent) {
    AppLogger.tag("NOTIFICATION")
    event.toString()
    flushLog()
    when (event) {
        is Reject -> navigateWhenReady(event.isActionFromBackground, event.requestId.value)
        is Scored -> navigateToDetail(event.isActionFromBackground, event.productId.value)
    }
}

suspend fun HomeViewModel.handleViralEvent(event: ViralEvent) {
    AppLogger.tag("NOTIFICATION")
    event.toString()
    flushLog()
    when (event) {
        is ViralProduct -> {
            with(event) {
                val product = ProductEntity(productId.value, productName.value, image.imageUrl?.value, brandName.value, score.value)
                val productId = product.productId
                // The cast throws ClassCastException unless productRepository is a
                // ProductSyncRepository, whose dispatcher both IO blocks below use.
                val repo = productRepository as ProductSyncRepository
                // These two withContext calls run one after the other, so the import finishes
                // before the detail fetch starts.
                withContext(repo.ioDispatcher) { importProducts(repo, product) }
                withContext(repo.ioDispatcher) { fetchProductDetails(repo, productId) }
                productInteractor.logProductAction(productId, IngredientsRepository)
                historyInteractor.processProductId(productId)
                emitEvent(OpenProductAction(product3.ProductId(productId)))
            }
        }
        is NothingEvent -> {}
    }
}
