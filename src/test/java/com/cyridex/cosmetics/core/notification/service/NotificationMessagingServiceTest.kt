package com.cyridex.cosmetics.core.notification.service

import app.screen4.AppLoaderRunner
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.product.GroupId
import app.product.RejectedProductClickAction
import app.product.ScoredProductClickAction
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * FCM's data message reaches the service the manifest declares for FCM's messaging event, which parses it
 * and, with the app in background, posts the notification through the graph's notification helper; in foreground
 * a product score goes straight to the click receiver instead.
 */
@RunWith(AppLoaderRunner::class)
class NotificationMessagingServiceTest {

    private val application = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val notifications =
        shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Hands a product-score data message for product 42 to the service, with the app's process at [importance]. */
    private fun deliverProductScore(importance: Int, done: () -> Boolean) = deliver(
        importance, done, "event_type" to "product score", "body" to "Your product has a score",
        "product_request.product_request_id" to "r-7", "product.product_id" to "42",
    )

    /** Hands a data message of [data] to the service, with the app's process at [importance]. */
    @Suppress("UNCHECKED_CAST")
    private fun deliver(importance: Int, done: () -> Boolean, vararg data: Pair<String, String>) {
        val process = ActivityManager.RunningAppProcessInfo(application.packageName, 1, arrayOf(application.packageName))
        process.importance = importance
        shadowOf(application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(process))

        val declared = application.packageManager
            .queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application.packageName), 0)
            .single().serviceInfo.name
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { putExtra(it.first, it.second) } }
        val service = Robolectric.buildService(Class.forName(declared) as Class<NotificationMessagingService>)
            .create().get()
        service.handleIntent(message)

        // The message is parsed on the IO dispatcher, then handled on the main looper.
        var waited = 0
        while (!done() && waited++ < 2000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun productScoreInBackgroundIsPosted() {
        deliverProductScore(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED) { notifications.getNotification(42) != null }

        val posted = notifications.getNotification(42)
        assertNotNull(posted)
        assertEquals("Product scored", posted.extras.getString("android.title"))
        assertEquals("Your product has a score", posted.extras.getString("android.text"))
    }

    @Test
    fun productScoreInForegroundGoesToTheClickHandlerUnposted() {
        val handler = (application.generatedComponent() as AppComponent).notificationClickHandlerProvider.get()
        val clicks = handler.scope.async(start = CoroutineStart.UNDISPATCHED) { handler.clickFlow.first() }

        deliverProductScore(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) { clicks.isCompleted }

        assertTrue(clicks.isCompleted)
        assertEquals(ScoredProductClickAction(false, GroupId(-6992412), "42"), runBlocking { clicks.await() })
        assertNull(notifications.getNotification(42))
    }

    /** In foreground a rejected request goes to the click handler unposted, while a UV warning is still posted. */
    @Test
    fun inForegroundARejectionGoesToTheClickHandlerAndAUvWarningIsPosted() {
        val handler = (application.generatedComponent() as AppComponent).notificationClickHandlerProvider.get()
        val clicks = handler.scope.async(start = CoroutineStart.UNDISPATCHED) { handler.clickFlow.first() }
        val foreground = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

        deliver(foreground, { clicks.isCompleted }, "event_type" to "product request reject",
            "body" to "Your request was rejected", "product_request.product_request_id" to "r-8")
        assertTrue(clicks.isCompleted)
        assertEquals(RejectedProductClickAction(false, GroupId(-6992412), "r-8"), runBlocking { clicks.await() })
        assertEquals(0, notifications.allNotifications.size)

        deliver(foreground, { notifications.allNotifications.isNotEmpty() }, "event_type" to "weather uvi",
            "title" to "High UV today", "body" to "Use SPF 50")
        assertEquals(listOf("High UV today"), notifications.allNotifications.map { it.extras.getCharSequence("android.title").toString() })
    }

    /** A new push token goes to the account with the device's UTC offset in minutes (PUT auth/v1/users/me). */
    @Test
    fun newTokenIsSentToTheAccount() {
        val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
        try {
            kotlinx.coroutines.runBlocking { ((application.generatedComponent() as app.di.AppComponent).syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow() } // the start's user sync
            val service = Robolectric.buildService(NotificationMessagingService::class.java).create().get()
            service.onNewToken("fcm-71")
            var waited = 0
            while (server.api.users.values.none { it.fcmToken == "fcm-71" } && waited++ < 2000) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            val user = server.api.users.values.single { it.fcmToken == "fcm-71" }
            assertEquals(java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000L, user.utcOffset)
        } finally {
            server.stop()
            System.clearProperty("api.base.url")
        }
    }
}
