/*
 * Posts a scored product through the graph's notification helper and inspects the result with
 * Robolectric's notification manager shadow. The posted notification and a group summary share the
 * "ProductGroup" group. The content intent of the product's notification is a broadcast to the
 * click receiver, and it carries the click action as a Parcelable extra.
 */
package app.notification4

import app.screen4.AppLoaderRunner
import android.app.NotificationManager
import android.content.Context
import androidx.core.os.BundleCompat
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.product.GroupId
import app.product.ProductRequest
import app.product.ScoredProduct
import app.product.ScoredProductClickAction
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.core.notification.click.NotificationForegroundClickBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * A push's posting step: the graph's notification helper posts a scored product on the app's channel with its
 * group summary, and a click on it (app in background) goes to the click receiver with the click action.
 */
@RunWith(AppLoaderRunner::class)
class NotificationHelperTest {

    @Test
    fun scoredProductIsPostedWithItsSummaryAndClicksGoToTheReceiver() {
        val application = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        val helper = (application.generatedComponent() as AppComponent).notificationRepositoryProvider.get()

        // The 42 passed here comes back twice: as the notification id read below, and as the
        // string "42" in the click action.
        helper.showNotification(ScoredProduct("Scored", "Your product was scored", 42, null, false, "r-1"))

        val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notificationManager.getNotificationChannel("ONSKIN_CHANNEL_ID"))
        val manager = shadowOf(notificationManager)
        val posted = manager.getNotification(42)
        // The summary is posted under the same fixed id that appears as the GroupId in the click
        // action.
        val summary = manager.getNotification(-6992412)
        assertEquals("ProductGroup", posted.group)
        assertEquals("ProductGroup", summary.group)
        // The bitmask test holds only if the summary flag is set.
        assertTrue(summary.flags and android.app.Notification.FLAG_GROUP_SUMMARY != 0)

        val click = shadowOf(posted.contentIntent)
        assertTrue(click.isBroadcast)
        val intent = click.savedIntent
        assertEquals(NotificationForegroundClickBroadcastReceiver::class.java.name, intent.component!!.className)
        // BundleCompat reads the Parcelable in the same way on all API levels. It returns null if
        // the extra is missing or has another type, and then the comparison below fails.
        val action = BundleCompat.getParcelable(
            intent.extras!!,
            "com.cyridex.cosmetics.core.notification.click.NOTIFICATION_CLICK_ACTION_EXTRA",
            ProductRequest::class.java,
        )
        assertEquals(ScoredProductClickAction(false, GroupId(-6992412), "42"), action)
    }
}
