package app.product2

import app.navigation5.MysteryProductGameQuitDialogState
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import mysteryproduct.MysteryProductGameQuitScreen
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import app.game.OnBackPressed
import app.game.OnSendGameRequest
import app.game.ShowError
import app.game.ShowQuitDialog
import app.mystery.BingoWithoutPremium
import app.mystery.LoseState
import app.mystery.MissedUp
import app.mystery.WinState
import app.presenter.Alignment
import app.product.scan.ProductScanViewModel
import com.cyridex.cosmetics.OnSkinApplication
import domain.AnalyticsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The mystery product game through its board's view model over the graph's product/mystery interactor: the
 * stored mystery product is put on the board; a swipe guesses its safety score above or below 50, and the backend's
 * verdict shows the score and bingo or missed; back asks to quit, from the win screen after the premium to win.
 */
@RunWith(AppLoaderRunner::class)
class MysteryGameTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val component = app.generatedComponent() as AppComponent

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    private fun game(): ProductViewModel {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val interactor = component.productScan as ProductScanViewModel
        runBlocking { (component.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow() } // the start's user sync
        runBlocking { interactor.productRepository.saveMysteryProduct(interactor.productRepository.fetchMysteryProduct().getOrThrow()) }
        return ProductViewModel(interactor, component.analyticsRepositoryProvider.get() as AnalyticsRepository)
    }

    private fun ProductViewModel.idleUntil(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private suspend fun ProductViewModel.nextEffect(): Any? = withTimeoutOrNull(20_000) {
        var effect: Any? = null
        while (effect == null) {
            shadowOf(Looper.getMainLooper()).idle()
            effect = withTimeoutOrNull(50) { effects.first() }
        }
        effect
    }

    /** Each side of 50 once: the product's score decides which guess is bingo and which is missed. */
    @Test
    fun aGuessOnTheScoresSideIsBingoTheOtherIsMissed() {
        val wins = listOf(Alignment.Up, Alignment.Down).map { direction ->
            val game = game()
            game.idleUntil { !game.currentState.isLoading }
            assertEquals("Night Renewal Serum", game.currentState.gameBoard.productInfo.productName)

            game.pushAction(OnSendGameRequest(direction))
            game.idleUntil { game.currentState.gameBoard.isPlayed }
            val board = game.currentState.gameBoard
            val above = board.dalmeZoScore.scoreValue > 50
            val right = (direction == Alignment.Up) == above
            assertEquals(if (right) WinState.INSTANCE else LoseState.INSTANCE, board.victoryType)
            // A free player's bingo opens the loot box; the reward is pending, so premium is to be won there.
            assertEquals(if (right) BingoWithoutPremium(true) else MissedUp.INSTANCE, game.currentState.gameButtonControl)
            assertEquals(right, board.isWinPremium)
            // Back from the board asks to quit, from the win screen only after the premium to win.
            game.pushAction(OnBackPressed)
            assertEquals(ShowQuitDialog(right), runBlocking { game.nextEffect() })
            right
        }
        assertEquals(listOf(true, false), wins.sorted().reversed())
    }

    /** Back on a board not yet played asks to quit, not from the win screen. */
    @Test
    fun backBeforePlayingAsksToQuit() = runBlocking {
        val game = game()
        game.idleUntil { !game.currentState.isLoading }
        game.pushAction(OnBackPressed)
        assertEquals(ShowQuitDialog(false), game.nextEffect())
        // The quit dialog's destination resolves to the quit sheet with its flag, as the first commit's module pairs it.
        val sheet = ScreenRegistry.get(MysteryProductGameQuitDialogState(true)) as MysteryProductGameQuitScreen
        assertEquals(true, sheet.isWinPremium)
    }

    /** The quit sheet's "leave" on a board not yet played tells the backend the game was left. */
    @Test
    fun leavingBeforeTheGuessReportsTheGameLeft() {
        androidx.work.impl.WorkManagerImpl.setDelegate(
            androidx.work.impl.WorkManagerImpl(app, Configuration.Builder().setExecutor(java.util.concurrent.Executor { it.run() }).build()),
        )
        val game = game()
        game.idleUntil { !game.currentState.isLoading }
        game.onLeave()
        game.idleUntil { server.api.users.values.any { it.mystery["mystery-2024-06"] == "left" } }
        assertTrue(server.api.users.values.any { it.mystery["mystery-2024-06"] == "left" })
    }

    /** A guess that can't reach the backend shows the network error; the board stays unplayed and takes a swipe again. */
    @Test
    fun aGuessWithoutConnectionShowsTheErrorAndTheBoardCanBeSwipedAgain() = runBlocking {
        val game = game()
        game.idleUntil { !game.currentState.isLoading }
        server.stop()
        game.pushAction(OnSendGameRequest(Alignment.Up))
        assertEquals(ShowError(product2.ErrorDialogType.Network), game.nextEffect())
        game.currentState.let { assertTrue(it.isSwipeEnabled && !it.isControlButtonsBlocked && !it.gameBoard.isPlayed) }
    }
}
