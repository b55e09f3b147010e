package app.tasks2

import app.delegate2.LogTree
import app.item2.Analytics
import app.notification2.NotificationToken
import app.notification2.NotificationGroupId
import app.notification2.NothingEvent
import app.notification2.Reject
import app.notification2.Scored
import app.notification2.ViralProduct
import app.product.RejectedProductClickAction
import app.product.ScoredProductClickAction
import app.product.UvIndexWarningClickAction
import app.product.ViralProductClickAction
import app.productui2.ProductName
import product3.BrandName
import product3.ImageUrl
import product3.ProductId
import product3.ProductImage
import product3.ProductScoreValue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import me0.LogSink

/**
 * A flow mapping merged by kind. Kind 28: NotificationRepository's local notification flow, the in-app switch
 * (a Boolean), passed on as it is.
 */
class FlowMapping(private val source: Flow<*>, private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        when (kind) {
            28 -> source.collect { collector.emit(it as Boolean) }
            // Kinds 1 and 2: ImageAnalysisCoordinator's object-detection and text-recognition results, as they come.
            1, 2 -> source.collect { collector.emit(it!!) }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}

/**
 * NotificationRepository's click flows for the home screen, each click action mapped to the event the home screen
 * handles (job 72): kind 0 the product clicks (a rejected request -> Reject, a scored product -> Scored, with the
 * group of its notification), kind 1 the viral and UV clicks (a viral product -> ViralProduct; a UV warning ->
 * NothingEvent, which the home screen leaves alone).
 */
class NotificationFlowMapping(private val source: Flow<*>, private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect { click ->
            collector.emit(
                when (click) {
                    is RejectedProductClickAction -> Reject(
                        click.isActionFromBackground, click.groupId?.let { NotificationGroupId(it.value) },
                        ProductId(click.productRequestId),
                    )
                    is ScoredProductClickAction -> Scored(
                        click.isActionFromBackground, click.groupId?.let { NotificationGroupId(it.value) },
                        ProductId(click.productId),
                    )
                    is ViralProductClickAction -> ViralProduct(
                        ProductId(click.productId), BrandName(click.brandName), ProductName(click.productName),
                        ProductScoreValue(click.score), ProductImage(ImageUrl(click.image), null), click.isActionFromBackground,
                    )
                    is UvIndexWarningClickAction -> NothingEvent(click.isActionFromBackground)
                    else -> click!!
                },
            )
        }
    }
}

/**
 * The suspend lambda NotificationRepository runs on each click before it hands it on (arity 2; the completion is
 * unused): kind 1 a product click, kind 0 a viral or UV click, logged under the push tag.
 */
class ClickHandler(arity: Int, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(click: Any?) {
        Analytics.tag(LogSink.logger, "NOTIFICATION")
        click.toString()
        LogTree.log()
    }
}

/**
 * NotificationRepository's token reads, run on its IO dispatcher (the completion is unused). Kind 0: the token from
 * Firebase (null when it has none), which is kept as the stored one; kind 1: the stored token, null when none is
 * stored; kind 2: the stored token, empty when none is stored.
 */
class NotificationTask(
    private val repository: NotificationRepository,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val local = repository.userLocalDataSource
        return when (kind) {
            0 -> repository.notificationRemoteSource.fetchToken()?.let {
                local.saveNotificationToken(it)
                NotificationToken(it)
            }
            1 -> local.notificationToken().takeIf { it.isNotEmpty() }?.let { NotificationToken(it) }
            2 -> NotificationToken(local.notificationToken())
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
