package app.tasks2

import app.delegate2.LogTree
import app.item2.Analytics
import app.notification2.NotificationToken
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
 * handles by the first commit's own mapping, as its FlowSwitchCollector routes them: kind 0 the product
 * clicks through DataMapper kind 5 (a rejected request -> Reject, a scored product -> Scored, with the group of its
 * notification), kind 1 the viral and UV clicks through DataMapper kind 6 (a viral product -> ViralProduct; a UV
 * warning -> NothingEvent, which the home screen leaves alone).
 */
class NotificationFlowMapping(private val source: Flow<*>, private val kind: Int) : Flow<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any>) =
        source.collect(DataMapper(collector as FlowCollector<Any?>, if (kind == 0) 5 else 6))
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
