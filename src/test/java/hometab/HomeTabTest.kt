package hometab

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/**
 * From the app's start (as host/RunApp starts it): the Home tab lists the backend's popular products; a tap on
 * one opens its product page over the tab host, and back returns to Home. From there, "Sunscreen picks" opens the
 * sunscreen list, whose fetch (worker 58, through the app's worker factory) lists the backend's sunscreens. The
 * UV badge opens the UV index screen.
 */
// A phone-sized screen (as host.RunApp's): below the mystery product's card the popular products are in view.
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@RunWith(AppLoaderRunner::class)
class HomeTabTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun waitForText(text: String) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun homeEntriesOpenTheirPages() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // a validated network, as the popular products' work asks for
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        try {
            waitForText("Night Renewal Serum")
            rule.onNodeWithText("Night Renewal Serum").performClick()
            waitForText("Safety score")

            controller.get().onBackPressedDispatcher.onBackPressed()
            waitForText("Popular scans")
            rule.onNodeWithText("Safety score").assertDoesNotExist()

            rule.onNodeWithText("Sunscreen picks").performClick()
            waitForText("Sport Sun Spray SPF 30")

            // A fresh user's UV badge opens the UV index screen.
            controller.get().onBackPressedDispatcher.onBackPressed()
            waitForText("Popular scans")
            rule.onNodeWithText("UV index").performClick()
            waitForText("UV index overview")
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
