/*
 * Drives the loot box's PremiumViewModel against the real app graph and a stub backend server. A
 * shadow accelerometer feeds it a shake, and manual progress values step its animation stages. The
 * test thread controls timing: Robolectric's main looper only runs when the helpers idle it, so
 * every wait drains that looper and re-reads currentState or polls effects until a condition holds
 * or a timeout passes. Each test builds a fresh view model and then undoes the server, the system
 * property and the WorkManager set-up in stop.
 */
package app.actions3

import app.screen4.AppLoaderRunner
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import app.lootbox.MysteryGameLoadingState
import app.lootbox.MysteryLootBoxStage
import app.product.scan.ProductScanViewModel
import app.text2.TextResourceSource
import com.cyridex.cosmetics.OnSkinApplication
import domain.AnalyticsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import premium.ContinueClicked
import premium.LoadRequested
import premium.OpenSubscription
import premium.PremiumClosed
import premium.PremiumEffect
import premium.PremiumState
import premium.SensorsRefreshRequested
import premium.ValueChanged
import premiumdata.PremiumInteractor
import premiumui.StageLoaded
import results.PremiumResult
import sensors.SensorsRepository
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer

/**
 * The mystery game's loot box over the graph's premium and product interactors: the phone shaken opens the
 * box, whose reveal shows the outcome, the prize and the buttons as its animation plays; a won premium is recorded on
 * "continue" (the purchase check stays in force), while a user with no premium who won none is offered the subscription and gets nothing.
 */
@RunWith(AppLoaderRunner::class)
class LootBoxTest {
    /**
     * Points the "api.base.url" system property at the stub server's api/ path, set when the test
     * instance is built, before any view model exists.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val sensorManager = app.getSystemService(SensorManager::class.java)
    /**
     * Registers the accelerometer with the shadow sensor manager, so the view model's sensor
     * lookup finds it and sendSensorEventToListeners can reach its listeners.
     */
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensorManager).addSensor(it) }
    /**
     * Read through the provider on every use rather than kept in a field.
     */
    private val premium get() = component.premiumInteractorProvider.get() as PremiumInteractor

    @After
    fun stop() {
        // Everything set up per test is undone here so the next test can start over.
        server.stop()
        System.clearProperty("api.base.url")
        // Drops the WorkManager instance, so the next test's isInitialized check initializes it
        // again.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    private fun lootBox(winPremium: Boolean): PremiumViewModel {
        // WorkManager.initialize throws when it is already initialized, hence the guard.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        return PremiumViewModel(
            winPremium, premium, SensorsRepository(app), component.analyticsRepositoryProvider.get() as AnalyticsRepository,
            component.productScan as ProductScanViewModel,
        )
    }

    /**
     * Checks up to 1000 times, draining the main looper before each check and sleeping 20ms
     * between failures, so about 20 s of sleeping before it throws with the last state seen.
     */
    private fun PremiumViewModel.idleUntil(done: (PremiumState) -> Boolean): PremiumState {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(currentState)) return currentState
            Thread.sleep(20)
        }
        throw AssertionError("not reached: $currentState")
    }

    /**
     * Idling after the action lets the state settle before the caller asserts on it.
     */
    private fun PremiumViewModel.progress(value: Float) = onAction(ValueChanged(value)).also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Each round drains the looper, then waits 50ms for an effect, and gives up after 20 s in
     * total; a null result then fails the caller's assertEquals.
     */
    private suspend fun PremiumViewModel.nextEffect(): PremiumEffect? = withTimeoutOrNull(20_000) {
        var effect: PremiumEffect? = null
        while (effect == null) {
            shadowOf(Looper.getMainLooper()).idle()
            // A fresh first() each round, so an effect emitted while the looper ran is taken on
            // the next wait.
            effect = withTimeoutOrNull(50) { effects.first() }
        }
        effect
    }

    @Test
    fun aShakenBoxRevealsTheWonPremiumWhichOnlyTheBackendGrants() = runBlocking {
        val box = lootBox(winPremium = true)
        // The box must reach StageLoaded before the sensor refresh, or the shake has nothing to
        // open.
        box.idleUntil { it.animationType == StageLoaded }
        box.onAction(SensorsRefreshRequested)
        // A reading of 30 on the y axis, far above gravity's 9.8 on z, counts as the shake.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 30f, 9.8f)).build())
        box.idleUntil { it.animationType == MysteryGameLoadingState && it.isPlayingAnimation }

        // Halfway through the opening animation, the title is already the win title.
        box.progress(0.5f)
        assertEquals(TextResourceSource(R.string.mystery_product_lootbox_win_title), box.currentState.title)
        // Full progress moves to the loot box stage, whose own progress the next steps drive.
        box.progress(1f)
        assertEquals(MysteryLootBoxStage, box.currentState.animationType)
        // At 0.7 the prize shows but the buttons do not; they appear by 0.9.
        box.progress(0.7f)
        assertTrue(box.currentState.showPrize)
        assertFalse(box.currentState.showButtons)
        box.progress(0.9f)
        assertTrue(box.currentState.showButtons)

        // This is checked before continue so that the unchanged value afterwards shows continue
        // granted nothing.
        assertFalse(premium.isPremium().first())
        box.onAction(ContinueClicked)
        assertEquals(PremiumClosed(PremiumResult.WIN_PREMIUM), box.nextEffect())
        // The win is recorded, but only the backend's subscription makes the user premium.
        assertFalse(premium.isPremium().first())
    }

    /** As the first commit's ScreenLambda kind 0: loading the box sets StageLoaded and the shake texts and keeps the rest. */
    @Test
    fun loadingTheBoxAgainKeepsTheRestOfTheState() = runBlocking {
        val box = lootBox(winPremium = true)
        box.idleUntil { it.animationType == StageLoaded }
        box.onAction(SensorsRefreshRequested)
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 30f, 9.8f)).build())
        val opened = box.idleUntil { it.animationType == MysteryGameLoadingState && it.isPlayingAnimation }
        // Sent from the opened, playing state, so any field the reload touched beyond these three
        // would break the equality.
        box.onAction(LoadRequested)
        val expected = opened.copy(
            animationType = StageLoaded,
            title = TextResourceSource(R.string.mystery_product_lootbox_shake_title),
            description = TextResourceSource(R.string.mystery_product_lootbox_shake_description),
        )
        assertEquals(expected, box.idleUntil { it.animationType == StageLoaded })
    }

    @Test
    fun noWinOffersTheSubscriptionAndGrantsNothing() = runBlocking {
        val box = lootBox(winPremium = false)
        // With no win, the box settles in subscribe mode, with no shake needed.
        box.idleUntil { it.isSubscribeMode }
        box.onAction(ContinueClicked)
        // false is the argument that OpenSubscription is expected to carry after a loss.
        assertEquals(OpenSubscription(false), box.nextEffect())
        assertFalse(premium.isPremium().first())
    }
}
