/*
 * Turns a NotificationMessage into the PendingIntent fired when its notification is tapped.
 * createClickIntent picks between two private builders on isAvailable(): one opens the app's
 * launch activity, the other sends a broadcast to NotificationForegroundClickBroadcastReceiver.
 * Both attach request() under one extra key and use the same flags.
 */
package notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.cyridex.cosmetics.core.notification.click.NotificationForegroundClickBroadcastReceiver
import notification.model.NotificationClickAction
import notification.model.NotificationMessage

class NotificationIntentFactory(
    val context: Context,
) {

    fun createClickIntent(notificationMessage: NotificationMessage): PendingIntent {
        return if (notificationMessage.isAvailable()) {
            // The request code comes from the whole message here but from request() in the other
            // branch; with FLAG_UPDATE_CURRENT, an equal intent under the same code reuses one
            // PendingIntent and has its extras replaced.
            createForegroundIntent(
                ctx = context,
                requestCode = notificationMessage.hashCode(),
                clickAction = notificationMessage.request(),
            )
        } else {
            createBackgroundIntent(
                ctx = context,
                requestCode = notificationMessage.request().hashCode(),
                clickAction = notificationMessage.request(),
            )
        }
    }

    /**
     * Creates an intent to start activity
     */
    private fun createForegroundIntent(
        ctx: Context,
        requestCode: Int,
        clickAction: NotificationClickAction?,
    ): PendingIntent {
        // Uses the package's own launch intent, so the activity that opens is the one the manifest
        // marks as launcher.
        val intent = ctx
            .packageManager
            .getLaunchIntentForPackage(ctx.packageName)

        intent?.putExtra(
            NOTIFICATION_CLICK_ACTION_EXTRA,
            clickAction,
        )

        return PendingIntent.getActivity(
            ctx,
            requestCode,
            intent,
            defaultFlags,
        )
    }

    /**
     * Creates a broadcast intent for [NotificationForegroundClickBroadcastReceiver]
     */
    private fun createBackgroundIntent(
        ctx: Context,
        requestCode: Int,
        clickAction: NotificationClickAction,
    ): PendingIntent {
        val intent = Intent(
            ctx,
            NotificationForegroundClickBroadcastReceiver::class.java,
        )

        intent.putExtra(
            NOTIFICATION_CLICK_ACTION_EXTRA,
            clickAction,
        )

        return PendingIntent.getBroadcast(
            ctx,
            requestCode,
            intent,
            defaultFlags,
        )
    }

    companion object {
        /**
         * FLAG_IMMUTABLE stops whoever holds the PendingIntent from filling in or changing its
         * intent.
         */
        private const val defaultFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        private const val NOTIFICATION_CLICK_ACTION_EXTRA =
            "com.cyridex.cosmetics.core.notification.click.NOTIFICATION_CLICK_ACTION_EXTRA"
    }
}
