package com.cyridex.cosmetics.core.notification.click

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.product.GroupId
import app.product.ScoredProductClickAction
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Job 72: a notification click broadcast reaches the receiver registered in the manifest, which hands the
 * click action to the app's click handler from the graph.
 */
@RunWith(AndroidJUnit4::class)
class NotificationForegroundClickBroadcastReceiverTest {

    @Test
    fun clickBroadcastReachesTheAppsClickHandler() {
        val application = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        val handler = (application.generatedComponent() as AppComponent).notificationClickHandlerProvider.get()
        val received = handler.scope.async(start = CoroutineStart.UNDISPATCHED) { handler.clickFlow.first() }

        val action = ScoredProductClickAction(false, GroupId(7), "p-42")
        val intent = Intent(application, NotificationForegroundClickBroadcastReceiver::class.java)
            .putExtra("com.cyridex.cosmetics.core.notification.click.NOTIFICATION_CLICK_ACTION_EXTRA", action)
        application.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(received.isCompleted)
        assertEquals(action, kotlinx.coroutines.runBlocking { received.await() })
    }
}
