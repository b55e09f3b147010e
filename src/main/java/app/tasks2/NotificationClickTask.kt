package app.tasks2

import app.item2.Analytics
import app.product.ProductBase
import app.product.ProductLeaf
import kotlinx.coroutines.CoroutineScope
import app.delegate2.LogTree
import me0.LogSink
import notificationclick.NotificationClickManager
import kotlin.coroutines.Continuation

/**
 * The click receiver's task in the four-argument form it calls (action, handler, completion, kind): kind 29 hands
 * a product click (ProductLeaf) to the handler's clickFlow, kind 28 a viral or UV click (ProductBase) to its
 * dismissFlow. (The WorkerTaskCoroutine class of this package is another version's, with other argument types.)
 */
fun WorkerTaskCoroutine(
    action: Any?,
    handler: Any?,
    completion: Continuation<Any?>?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    val manager = handler as NotificationClickManager
    Analytics.tag(LogSink.logger, "NOTIFICATION")
    action.toString()
    LogTree.log()
    when (kind) {
        29 -> manager.clickFlow.emit(action as ProductLeaf)
        else -> manager.dismissFlow.emit(action as ProductBase)
    }
}
