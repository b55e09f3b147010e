package app.network5

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/**
 * From the app's start: the questionnaire filled in from the profile tab ends on the profile's details;
 * a tap on an answer row opens the edit of that answer, and the answer changed there is stored, sent by worker 61
 * (the backend's care steps for it come back) and shown on the details page.
 */
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@RunWith(AppLoaderRunner::class)
class EditOneAnswerTest {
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

    private fun tap(text: String) {
        waitForText(text)
        rule.onAllNodes(hasText(text)).onFirst().performClick()
    }

    @Test
    fun anAnswerEditedFromTheDetailsIsStoredSentAndShown() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // a validated network, as the profile's send (worker 61) asks for
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        try {
            tap("Profile")
            tap("Skin and hair profile")
            for (answer in listOf("Dry", "For women", "Under 25", "Breakouts", "Hydration", "Curly hair")) {
                tap(answer)
                tap("Next")
            }
            tap("Neither")
            tap("Save")
            // The details page, with the care steps the backend sent for a dry skin.
            waitForText("Rich moisturizer")

            tap("Dry")
            waitForText("What is your skin type?")
            tap("Oily")
            tap("Save")
            // Back on the details page: the new answer, and the steps the backend sent for it.
            waitForText("Gel cleanser")
            rule.onAllNodes(hasText("Oily")).onFirst().assertExists()
            rule.onNode(hasText("Dry")).assertDoesNotExist()
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
