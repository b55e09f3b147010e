package com.cyridex.cosmetics.core.notification.service

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyridex.cosmetics.OnSkinApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Job 70: FCM's messaging event reaches the service the manifest declares for it, which parses the data message
 * and, with the app in background, posts the product-score notification through the graph's notification helper.
 */
@RunWith(AndroidJUnit4::class)
class NotificationMessagingServiceTest {

    @Test
    @Suppress("UNCHECKED_CAST")
    fun productScoreMessagePostsTheNotification() {
        val application = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // The app's process runs in background (cached).
        val process = ActivityManager.RunningAppProcessInfo(application.packageName, 1, arrayOf(application.packageName))
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        shadowOf(application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(process))

        // The service the manifest declares for FCM's messaging event gets the data message as FCM hands it on.
        val declared = application.packageManager
            .queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application.packageName), 0)
            .single().serviceInfo.name
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("event_type", "product score")
            .putExtra("body", "Your product has a score")
            .putExtra("product_request.product_request_id", "r-7")
            .putExtra("product.product_id", "42")
        val service = Robolectric.buildService(Class.forName(declared) as Class<NotificationMessagingService>)
            .create().get()
        service.handleIntent(message)

        val manager = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        var waited = 0
        while (manager.getNotification(42) == null && waited++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val posted = manager.getNotification(42)
        assertNotNull(posted)
        assertEquals("Product scored", posted.extras.getString("android.title"))
        assertEquals("Your product has a score", posted.extras.getString("android.text"))
    }
}
