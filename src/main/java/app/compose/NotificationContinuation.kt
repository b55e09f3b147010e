/*
 * Packs several small suspend callbacks into one class, where the integer kind picks what invoke
 * does and the receiver argument is ignored. Kinds 0 and 3 scroll a product list back to its start
 * and report a scroll event through a callback, but only when the flag is set. Kind 1 handles a
 * push message: it checks for a foreground process, maps the event type, builds the item on an IO
 * dispatcher, then posts a notification or forwards the click action by broadcast.
 */
package app.compose

import app.tasks2.BackgroundTaskLambda
import android.app.ActivityManager
import android.content.Intent
import app.delegate2.Logging
import app.product.ClickableNotification
import app.product.ProductEntry
import app.product.ProductItem
import app.product.ProductRequestReject
import app.product.ProductScore
import app.product.RejectProduct
import app.product.ScoredProduct
import app.product.UvIndex
import app.product.UvIndexHigherWarning
import app.product.ViralProduct
import com.cyridex.cosmetics.core.notification.click.NotificationForegroundClickBroadcastReceiver
import com.cyridex.cosmetics.core.notification.service.NotificationMessagingService
import com.google.firebase.messaging.RemoteMessage
import e1.ProductRequestSource
import e1.scrollToIndex
import app.presenter.SwipeController
import productHistory.ScrolledToStart
import kotlinx.coroutines.withContext
import me0.LogSink
import app.item2.Analytics
import app.chat.events.ScrollToStart
import x1.BooleanState
import kotlin.coroutines.Continuation

/**
 * The primary constructor is private, so each public constructor decides how first and second are
 * read for its kind; invoke casts them without checks, so a mismatched pair fails at the cast.
 */
class NotificationContinuation private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?
) : suspend (Any?) -> Unit {

    /**
     * Leaves flag false, so kinds 0 and 3 built this way never scroll.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, false, first, second)

    /** The compiled form the push service launches (kind 1): the completion is unused, as launch starts it. */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(kind, false, first, second)

    /**
     * Always kind 2, with the swipe controller stored as second and first left null.
     */
    constructor(flag: Boolean, swipeController: SwipeController) : this(2, flag, null, swipeController)

    /**
     * Stores the callback as first; for kinds 0 and 3 it receives the scroll event object.
     */
    constructor(flag: Boolean, callback: Function1<*, *>, second: Any?, kind: Int) : this(kind, flag, callback, second)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                if (flag) {
                    (first as (Any) -> Unit).invoke(ScrollToStart)
                    (second as ProductRequestSource).scrollToIndex(0)
                }
            }
            1 -> {
                val service = first as NotificationMessagingService
                val context = service.appContext
                val activityManager = context.getSystemService("activity") as ActivityManager
                // The app is in background unless a foreground process lists its package
                var isInBackground = true
                // Example: if the only foreground process belongs to another package, the flag
                // stays true and the message is always posted as a system notification.
                for (info in activityManager.runningAppProcesses) {
                    if (info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        continue
                    }
                    if (info.pkgList.any { it == context.packageName }) {
                        isInBackground = false
                        break
                    }
                }
                val parser = service.channelManager
                val data = (second as RemoteMessage).data
                // A missing key or any event_type outside these four strings yields null, and the
                // message is then dropped with no notification and no broadcast.
                val type = when (data["event_type"]) {
                    "product request reject" -> ProductRequestReject.INSTANCE
                    "product score" -> ProductScore.INSTANCE
                    "viral push product" -> ViralProduct.INSTANCE
                    "weather uvi" -> UvIndex.INSTANCE
                    else -> null
                }
                val notification = if (type != null) {
                    Analytics.tag(LogSink.root, "NOTIFICATION")
                    type.toString()
                    Logging.log()
                    // The item is built on the channel manager's IO dispatcher, and the coroutine
                    // resumes here with the result; it is cast as a nullable ProductItem, so a
                    // null result also shows nothing.
                    withContext(
                        parser.ioDispatcher,
                        BackgroundTaskLambda(parser, data, type, isInBackground, null, 1)
                    ) as ProductItem?
                } else {
                    null
                }
                Analytics.tag(LogSink.root, "NOTIFICATION")
                notification.toString()
                Logging.log()
                if (notification != null) {
                    // Background messages are always posted as a system notification, whatever
                    // their item type.
                    if (isInBackground) {
                        service.notificationRepository.showNotification(notification)
                    } else if (notification is ScoredProduct || notification is RejectProduct) {
                        // In foreground the click action goes straight to the receiver
                        val clickAction = (notification as ClickableNotification).clickAction
                        // While in foreground, score and reject items are not posted; their click
                        // action travels under this extra to the receiver, which is addressed
                        // explicitly by class.
                        val intent = Intent(service.appContext, NotificationForegroundClickBroadcastReceiver::class.java)
                        intent.putExtra(
                            "com.cyridex.cosmetics.core.notification.click.NOTIFICATION_CLICK_ACTION_EXTRA",
                            clickAction
                        )
                        service.appContext.sendBroadcast(intent)
                    } else if (notification is ProductEntry || notification is UvIndexHigherWarning) {
                        // Product entries and UV warnings are posted even while the app is in
                        // foreground.
                        service.notificationRepository.showNotification(notification)
                    } else {
                        // Any other ProductItem subtype arriving in foreground ends the coroutine
                        // with this exception.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            3 -> {
                // Unlike kind 0, the list scrolls before the callback is told, and the source is
                // read from the state's current value at call time.
                if (flag) {
                    ((second as BooleanState).value as ProductRequestSource).scrollToIndex(0)
                    (first as (Any) -> Unit).invoke(ScrolledToStart)
                }
            }
        }
    }
}
