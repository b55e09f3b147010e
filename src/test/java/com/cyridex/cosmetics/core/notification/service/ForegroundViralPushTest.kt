/*
 * Launches MainActivity against a local BackendServer, marks the app's process as foreground, then
 * hands an FCM data message for a viral product to NotificationMessagingService. It expects
 * notification 106 to be posted with the message's title. The server URL is published through the
 * api.base.url system property when the test instance is built, so it is set before the activity
 * starts. WorkManager is replaced by an instance that runs work inline. The test waits for the
 * home screen's text, delivers the push, and pumps the main looper until the notification appears
 * or 30 seconds pass.
 */
package com.cyridex.cosmetics.core.notification.service

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** A viral product's push that comes while the launched app is in the foreground is posted, as in background. */
@RunWith(AppLoaderRunner::class)
class ForegroundViralPushTest {
    /**
     * An empty rule launches no activity; the test launches its own, and the rule is used only to
     * wait and to query compose nodes.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        // Drops the inline WorkManager installed by the test so later tests don't inherit it.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun aViralPushInTheForegroundIsPosted() {
        releaseStaleUiDispatcher()
        // Each task runs on the calling thread, so work enqueued during the test runs at once.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Each poll advances the main looper by 100 ms so the activity's start and composition
        // move on; the wait fails after 30 seconds without "Popular scans".
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodes(hasText("Popular scans")).fetchSemanticsNodes().isNotEmpty()
        }
        // The system lists the app's process in the foreground while its activity is shown.
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName))
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        // The shadow ActivityManager now lists only this process, at foreground importance.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))

        // FCM's data message, handed to the service the manifest declares for FCM's messaging event.
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").apply {
            mapOf("event_type" to "viral push product", "title" to "Trending now", "body" to "Everyone scans this cream",
                "product.product_id" to "106", "product.score" to "87", "product.brand_name" to "Brand",
                "product.name" to "Cream", "product.image" to "https://img.example/106.jpg").forEach { putExtra(it.key, it.value) }
        }
        // The intent's extras become the message's data, as when FCM delivers it to the service.
        Robolectric.buildService(NotificationMessagingService::class.java).create().get().handleIntent(message)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val deadline = System.currentTimeMillis() + 30_000
        // Posting may finish on other threads, so the loop both idles the looper and sleeps; the
        // id 106 is the message's product.product_id.
        while (notifications.getNotification(106) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // "android.title" is the key of Notification.EXTRA_TITLE.
        assertEquals("Trending now", notifications.getNotification(106)?.extras?.getCharSequence("android.title")?.toString())
        // Tears the activity down so its compose root does not stay around for later tests.
        controller.pause().stop().destroy()
    }
}
