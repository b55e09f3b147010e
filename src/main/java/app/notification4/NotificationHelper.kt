/*
 * Turns ProductItem messages into Android notifications on one high-importance channel, which it
 * registers at construction. showNotification first checks the in-app switch, then branches on the
 * item's type. Scored and rejected items get an item notification plus a group summary, and both
 * share the group name as their group key. Viral and UV warnings get a single standalone
 * notification. Click intents come from NotificationIntentFactory, and every post goes through the
 * injected manager, keyed by the item id or the group id.
 */
package app.notification4

import v4.a
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.product.ProductItem
import app.product.RejectProduct
import app.product.ScoredProduct
import app.product.UvIndexHigherWarning
import app.product.ViralProduct2
import app.debug.flushLog as logDebug
import logging.tags.LogTags.tag as logEvent
import images.setLargeIconFrom
import logging.LogSink
import m.f1_2
import m.v
import notification.NotificationIntentFactory
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import v4.d0_2
import v4.n_2
import v4.y
import v4.b

/**
 * Posts notifications on the OnSkin channel.
 * Scored and rejected products are posted together with a summary notification of their group.
 * */
class NotificationHelper(
    private val context: Context,
    private val clickHandler: NotificationIntentFactory,
    private val managerCompat: d0_2,
    private val notificationInteractor: app.notification.NotificationInteractor,
) {
    /**
     * The switch is read as a snapshot of its current value at call time, so a change made later
     * does not affect a call that has already passed this check.
     */
    fun showNotification(notificationMessage: ProductItem) {
        // The in-app notification switch: while it is off nothing is posted.
        if (!notificationInteractor.observeIsNotificationsEnabled().value) return
        // Only these four item types are handled; a ProductItem that matches neither branch posts
        // nothing.
        when (notificationMessage) {
            is ScoredProduct, is RejectProduct -> {
                logEvent(LogSink, "NOTIFICATION")
                notificationMessage.toString()
                logDebug()

                // Each builder is created on ONSKIN_CHANNEL_ID, the same id the init block
                // registered.
                val notification = f1_2(context, ONSKIN_CHANNEL_ID).apply {
                    e0 = f1_2.c(notificationMessage.title) // content title
                    f0 = f1_2.c(notificationMessage.description) // content text
                    (n0 as Notification).icon = R.drawable.ic_notification_logo
                    i(true)
                    // The summary below sets the same group name, which ties this item to that
                    // summary.
                    j0 = notificationMessage.group().name // group key
                    g0 = clickHandler.createClickIntent(notificationMessage) // content intent
                    // The large icon is set only on item notifications, never on the group
                    // summary.
                    setLargeIconFrom(notificationMessage)
                }

                // Summary notification of the group
                val summaryNotification = f1_2(context, ONSKIN_CHANNEL_ID).apply {
                    e0 = f1_2.c(notificationMessage.title)
                    f0 = f1_2.c(notificationMessage.description)
                    j(
                        n_2().also {
                            it.c = f1_2.c(notificationMessage.description)
                        },
                    )
                    (n0 as Notification).icon = R.drawable.ic_notification_logo
                    c = 2
                    k0 = "msg"
                    j0 = notificationMessage.group().name
                    e = true // group summary
                    i(true)
                    g0 = clickHandler.createClickIntent(notificationMessage)
                }

                // The item is posted before its summary, under the item's own id.
                managerCompat.a(
                    notificationMessage.id,
                    notification.a(),
                )

                // The summary is posted under the group's id rather than the item's, so every item
                // of one group reuses a single summary id.
                managerCompat.a(
                    notificationMessage.group().id.value,
                    summaryNotification.a(),
                )
            }

            is ViralProduct2, is UvIndexHigherWarning -> {
                logEvent(LogSink, "NOTIFICATION")
                notificationMessage.toString()
                logDebug()
                // No group key is set here, so these notifications are not bundled with the scored
                // or rejected groups.
                val notification = f1_2(context, ONSKIN_CHANNEL_ID).apply {
                    e0 = f1_2.c(notificationMessage.title)
                    c = 2
                    k0 = "msg"
                    f0 = f1_2.c(notificationMessage.description)
                    j(
                        n_2().also {
                            it.c = f1_2.c(notificationMessage.description)
                        },
                    )
                    (n0 as Notification).icon = R.drawable.ic_notification_logo
                    v = 0
                    i(true)
                    g0 = clickHandler.createClickIntent(notificationMessage)
                    setLargeIconFrom(notificationMessage)
                }
                // Posted under the item id alone, with no summary.
                managerCompat.a(
                    notificationMessage.id,
                    notification.a(),
                )
            }
        }
    }

    /**
     * The init block runs when the object is constructed, so the channel is in place before any
     * showNotification call.
     */
    init {
        if (y.i(managerCompat.b, ONSKIN_CHANNEL_ID) == null) {
            // Android keeps a channel's importance once the channel exists, so IMPORTANCE_HIGH
            // applies only when the channel is first created.
            val notificationChannel = NotificationChannel(
                /* id = */ ONSKIN_CHANNEL_ID,
                /* name = */ "OnSkin Notification",
                /* importance = */ NotificationManager.IMPORTANCE_HIGH,
            )

            notificationChannel.description = "General OnSkin notifications"
            y.a(managerCompat.b, notificationChannel)
        }
    }

    /**
     * The same constant serves both channel registration and every builder, so renaming it makes
     * the helper create and use a different channel.
     */
    private companion object {
        const val ONSKIN_CHANNEL_ID = "ONSKIN_CHANNEL_ID"
    }
}
