/*
 * Checks that a click broadcast sent to the notification click receiver ends up on the click
 * handler's flows, using the handler taken from the app's graph. Each test first starts an
 * undispatched collector waiting for the first item of clickFlow or dismissFlow. Then broadcast()
 * sends an explicit intent that carries the action, and drains the main looper so the receiver has
 * run before the asserts. A completed Deferred therefore means that flow emitted during the
 * broadcast.
 */
package com.cyridex.cosmetics.core.notification.click

import app.screen4.AppLoaderRunner
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.product.GroupId
import app.product.ProductRequest
import app.product.ScoredProductClickAction
import app.product.UvIndexWarningClickAction
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * A notification click broadcast reaches the receiver registered in the manifest, which hands the
 * click action to the app's click handler from the graph: product clicks to its clickFlow, UV and viral
 * clicks to its dismissFlow.
 */
@RunWith(AppLoaderRunner::class)
class NotificationForegroundClickBroadcastReceiverTest {

    private val application = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    /**
     * The collectors attach to this instance, so the asserts can only pass if the receiver reaches
     * this same handler.
     */
    private val handler = (application.generatedComponent() as AppComponent).notificationClickHandlerProvider.get()

    /**
     * The intent is explicit, aimed at the receiver class, and the extra key must be the one the
     * receiver reads its action from.
     */
    private fun broadcast(action: ProductRequest) {
        val intent = Intent(application, NotificationForegroundClickBroadcastReceiver::class.java)
            .putExtra("com.cyridex.cosmetics.core.notification.click.NOTIFICATION_CLICK_ACTION_EXTRA", action)
        application.sendBroadcast(intent)
        // Runs the queued main-looper work, including the receiver's onReceive; without it the
        // Deferreds would still be pending.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun productClickReachesTheClickFlow() {
        // UNDISPATCHED runs the coroutine up to its first suspension right away, so the collector
        // is subscribed before the broadcast.
        val clicks = handler.scope.async(start = CoroutineStart.UNDISPATCHED) { handler.clickFlow.first() }
        val action = ScoredProductClickAction(false, GroupId(7), "p-42")

        broadcast(action)

        // Checked before await, because awaiting a flow that never emitted would block the test
        // instead of failing it.
        assertTrue(clicks.isCompleted)
        assertEquals(action, runBlocking { clicks.await() })
    }

    @Test
    fun uvWarningClickReachesTheDismissFlowOnly() {
        val clicks = handler.scope.async(start = CoroutineStart.UNDISPATCHED) { handler.clickFlow.first() }
        val dismissals = handler.scope.async(start = CoroutineStart.UNDISPATCHED) { handler.dismissFlow.first() }

        broadcast(UvIndexWarningClickAction(true))

        assertTrue(dismissals.isCompleted)
        assertEquals(UvIndexWarningClickAction(true), runBlocking { dismissals.await() })
        // The UV action went to dismissFlow only; cancel ends the still-waiting collector in the
        // handler's scope.
        assertFalse(clicks.isCompleted)
        clicks.cancel()
    }
}
