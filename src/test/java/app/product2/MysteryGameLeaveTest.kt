package app.product2

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.InitializationProvider
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer

/**
 * The mystery game from the app's start (as MysteryGameFromHomeTest): Home's mystery card, "Play now", "Let's play"; back on the
 * board asks "Leave the game?": "Stay" keeps the board, "Leave" closes the board and the sheet with it.
 */
@RunWith(AppLoaderRunner::class)
class MysteryGameLeaveTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun waitFor(text: String, shown: Boolean = true) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == shown
    }

    @Test
    fun leavingTheGameClosesItsQuestion() {
        val controller = openTheBoard()
        val title = app.getString(R.string.mystery_product_game_leave_title)
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitFor(title)
        rule.onNode(hasText(app.getString(R.string.mystery_product_game_leave_button_no))).performClick()
        waitFor(title, shown = false)
        rule.onNode(hasText(app.getString(R.string.mystery_product_game_above_button))).assertExists()

        controller.get().onBackPressedDispatcher.onBackPressed()
        waitFor(title)
        rule.onNode(hasText(app.getString(R.string.mystery_product_game_leave_button_yes))).performClick()
        waitFor("Popular scans")
        waitFor(title, shown = false)
        controller.pause().stop().destroy()
    }

    private fun openTheBoard(): ActivityController<MainActivity> {
        releaseStaleUiDispatcher()
        // The app starts as host.RunApp starts it: on a validated network (the start's work asks for one), its App
        // Startup provider run, from the launcher intent.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val play = app.getString(R.string.mystery_product_item_play_now_button)
        waitFor(app.getString(R.string.mystery_product_game_title))
        waitFor(play)

        // "Play now" opens the game's intro; once its animation has played, "Let's play" opens the board.
        rule.onNode(hasText(play)).performClick()
        waitFor(app.getString(R.string.mystery_product_guess_lets_play_button))
        rule.onNode(hasText(app.getString(R.string.mystery_product_guess_lets_play_button))).performClick()
        waitFor(app.getString(R.string.mystery_product_game_above_button))
        return controller
    }
}
