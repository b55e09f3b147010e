/*
 * Runs the registered UV index screen and sunscreen tips dialog inside the real main activity,
 * after storing one UV reading for a place in the app's database. Each test passes a composable
 * and its checks to show(). show() builds and starts the activity with that content under a
 * DialogHost, runs the checks, then tears the activity down. The checks poll through waitFor,
 * which advances the main looper so the screen's backend request and state updates get to run. The
 * server and the api.base.url property it sets belong to each test instance, and stop() clears
 * them.
 */
package app.uv

import app.community.releaseStaleUiDispatcher
import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import app.dialog.DialogHost
import app.navigation5.SunscreenTipsDialogScreen
import app.navigation5.UvIndexScreen
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import com.cyridex.database.OnSkinDatabase
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The UV index screen and the sunscreen tips dialog from the destinations the app registers, in the
 * main activity, for a stored place (Madrid): the screen shows its UV index from the backend stand-in with the level
 * and SPF advice and opens the UV index overview; the tips dialog gives each level's SPF.
 */
@RunWith(AppLoaderRunner::class)
class UvIndexScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @Before
    fun storedPlace() {
        // WorkManager.initialize throws if an instance already exists, hence the guard.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        ((app.generatedComponent() as AppComponent).onSkinDatabase.get() as OnSkinDatabase).openHelper.writableDatabase.execSQL(
            "INSERT INTO last_uv_index (index_value, latitude, longitude, place, timestamp) VALUES (?, ?, ?, ?, ?)",
            arrayOf<Any>(7.0, 40.4168, -3.7038, "Madrid", 1_000L),
        )
    }

    @After
    fun stop() {
        // Drops any WorkManagerImpl delegate so none is left over for the tests that follow.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit, check: () -> Unit) {
        releaseStaleUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        // The activity's own content is replaced, so only the given composable, inside a
        // DialogHost, is shown.
        controller.get().setContent { DialogHost { content() } }
        controller.start().resume().visible()
        check()
        // Taking the activity through to destroyed keeps its compose root from staying registered
        // with the test rule for later tests.
        controller.pause().stop().destroy()
    }

    private fun waitFor(text: String) = rule.waitUntil(30_000) {
        // Robolectric's main looper is paused, so idling 50 ms on each poll lets posted and
        // delayed work run before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // substring = true lets the text match inside a longer label, as "7.0 High" does within
        // "UV index 7.0 High".
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theStoredPlacesUvIndexWithItsAdviceAndTheOverview() = show({ Navigator(ScreenRegistry.get(UvIndexScreen.INSTANCE) as Screen) }) {
        // Waits until the stored place's index and its level label both appear in one node's text.
        waitFor("7.0 High")
        rule.onNodeWithText("Madrid").assertExists()
        rule.onNodeWithText("Use sunscreen with SPF 30 or higher").assertExists()
        // The overview counts as open only once its "8-10" text shows; "Very high" is then
        // expected on the same screen.
        rule.onNodeWithText("UV index overview").performClick()
        waitFor("8-10")
        rule.onNodeWithText("Very high").assertExists()
    }

    @Test
    fun theTipsDialogGivesEachLevelsSpf() = show({ ScreenRegistry.get(SunscreenTipsDialogScreen.INSTANCE).Content() }) {
        waitFor("UV index 7.0 High")
        rule.onNodeWithText("Sunscreen is optional today.").assertExists()
        // Two nodes carry the SPF 50 advice, so the count is 2 rather than one.
        rule.onAllNodes(hasText("Use sunscreen with SPF 50 or higher")).assertCountEquals(2)
    }
}
