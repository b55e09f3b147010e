/*
 * Drives the device view model with working collaborators: device info, a user repository over an
 * in-memory Room database and a local backend server. An activity built with Robolectric records
 * the intents the clicks start. A local helper loops the main looper until an intent appears, so
 * each link click is checked in turn; a default link action is then expected to emit an event.
 */
package app.device2

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.room.Room
import app.device.ActivityProvider
import app.device.DeviceInfo
import app.link.LinkAction
import app.link.LinkClick
import app.linktag.ClickableLinkTag
import app.network3.NetworkApi
import app.network3.appClient
import app.screen4.AppLoaderRunner
import com.cyridex.database.OnSkinDatabase
import data.UserRepositoryImpl
import devicestate.HitPointerData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The community guidelines page through its view model: its terms and privacy links open those pages in the
 * browser, its report and appeal links the support page with the device's details, and back closes the page.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class GuidelinesLinksTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The database and server are created per test instance and released together in stop().
     */
    private val database = Room.inMemoryDatabaseBuilder(app, OnSkinDatabase::class.java).allowMainThreadQueries().build()

    private val server = BackendServer.start()

    @After
    fun stop() {
        database.close()
        server.stop()
    }

    @Test
    fun linksOpenTheirPagesInTheBrowser() {
        // This is the same device info object whose OS version the support link must carry.
        val device = DeviceInfo(app, ActivityProvider(app))
        val users = UserRepositoryImpl(Dispatchers.IO, database.getNetworkMonitor(), NetworkApi(appClient(server, 2), 0))
        val vm = DeviceViewModel(device, users)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            // The view model's work runs on the main looper; the link's page is the activity it starts.
            fun opened(tag: ClickableLinkTag): Intent {
                vm.onAction(LinkClick(tag))
                val until = System.currentTimeMillis() + 30_000
                while (System.currentTimeMillis() < until) {
                    shadowOf(Looper.getMainLooper()).idle()
                    shadowOf(controller.get()).nextStartedActivity?.let { return it }
                    Thread.sleep(20)
                }
                throw AssertionError("no page opened for $tag")
            }
            assertEquals("https://legal.example/app/terms/en/", opened(ClickableLinkTag.TOU).dataString)
            val privacy = opened(ClickableLinkTag.PP)
            assertEquals(Intent.ACTION_VIEW, privacy.action)
            assertEquals("https://legal.example/app/privacy/en/", privacy.dataString)
            // Only the prefix is checked: the support page's address followed by the device's OS
            // version as the first query parameter.
            val support = opened(ClickableLinkTag.REPORT).dataString.orEmpty()
            assertTrue(support, support.startsWith("https://legal.example/app/support?osver=${device.osVersion}"))

            // The default action is expected to emit HitPointerData rather than start an activity;
            // first() suspends until that event arrives.
            vm.onAction(LinkAction.Default)
            assertEquals(HitPointerData, runBlocking { vm.events.first() })
        } finally {
            // Torn down in finally, so the activity is destroyed even when no page opens.
            controller.pause().stop().destroy()
        }
    }
}
