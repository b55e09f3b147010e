package a20

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.product.ProductRequest

/** The extra under which a notification's click action travels (see notification.NotificationIntentFactory). */
private const val NOTIFICATION_CLICK_ACTION_EXTRA =
    "com.cyridex.cosmetics.core.notification.click.NOTIFICATION_CLICK_ACTION_EXTRA"

/** The click action a notification put into these extras, or null when there is none. */
fun Bundle.notificationAction(): ProductRequest? {
    classLoader = ProductRequest::class.java.classLoader
    return BundleCompat.getParcelable(this, NOTIFICATION_CLICK_ACTION_EXTRA, ProductRequest::class.java)
}

/** The click action carried by the launch extras of MainActivity (a tapped notification), or null. */
fun Bundle.fromBundle(): ProductRequest? = notificationAction()
