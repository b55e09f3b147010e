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
import org.robolectric.shadows.ShadowNetworkCapabilities
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer

/**
 * The mystery game from the app's start: the start's mystery fetch (worker 66) stores the backend's mystery product, so the
 * launched app's Home tab shows its card, whose "play now" opens the game; a right guess opens the loot box.
 */
@RunWith(AppLoaderRunner::class)
class MysteryGameFromHomeTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun waitFor(text: String) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theHomeTabShowsTheBackendsMysteryProduct() {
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

        // The right guess (the side of 50 the product's score is on) is bingo; a free player's opens the loot box.
        val above = (server.api.products.getValue(103).rating ?: 0) > 50
        waitFor(app.getString(R.string.mystery_product_game_above_button))
        rule.onNode(hasText(app.getString(if (above) R.string.mystery_product_game_above_button else R.string.mystery_product_game_below_button))).performClick()
        waitFor(app.getString(R.string.mystery_product_bingo_not_premium_button))
        rule.onNode(hasText(app.getString(R.string.mystery_product_bingo_not_premium_button))).performClick()
        waitFor(app.getString(R.string.mystery_product_lootbox_shake_title))
        controller.pause().stop().destroy()
    }
}
