package app.lootbox.ui

import app.screen4.AppLoaderRunner
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import app.lottie.state.MysteryDescriptionState
import app.product.scan.ProductScanViewModel
import com.cyridex.cosmetics.OnSkinApplication
import domain.AnalyticsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The mystery game's intro over the graph's product/mystery interactor: a mystery product other than the
 * stored one starts its game at once (the game set running); on the stored one the intro waits for the player.
 */
@RunWith(AppLoaderRunner::class)
class MysteryLootboxViewModelTest {
    /**
     * Started for each test instance; its base URL plus "api/" goes into the api.base.url system
     * property, which is cleared again after the test.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val component = app.generatedComponent() as AppComponent

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    init {
        // WorkManager is set up only when nothing else has done so; the delegate reset after each
        // test lets the next one set it up again.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    private fun intro(): MysteryLootboxViewModel {
        return MysteryLootboxViewModel(component.productScan as ProductScanViewModel, component.analyticsRepositoryProvider.get() as AnalyticsRepository)
    }

    /**
     * Polls for up to 3 seconds: each round idles the main looper, then waits 50 ms for the first
     * effect; null means none came in time.
     */
    private suspend fun MysteryLootboxViewModel.nextEffect(): MysteryDescriptionState.Effect? = withTimeoutOrNull(3_000) {
        var effect: MysteryDescriptionState.Effect? = null
        while (effect == null) {
            shadowOf(Looper.getMainLooper()).idle()
            effect = withTimeoutOrNull(50) { effects.first() }
        }
        effect
    }

    @Test
    fun aNewMysteryProductStartsItsGameTheStoredOneWaits() = runBlocking {
        val repository = (component.productScan as ProductScanViewModel).productRepository
        assertEquals(MysteryDescriptionState.Effect.Start, intro().nextEffect())
        assertTrue(repository.isActiveGameExists())

        repository.saveMysteryProduct(repository.fetchMysteryProduct().getOrThrow())
        // With the fetched product saved as the stored one, a new intro must send no effect and
        // leave no game running.
        repository.setSyncEnabled(false)
        val intro = intro()
        assertNull(intro.nextEffect())
        assertFalse(repository.isActiveGameExists())

        intro.onAction(MysteryDescriptionState.Action.Skip)
        assertEquals(MysteryDescriptionState.Effect.Skip, withTimeout(3_000) { intro.nextEffect() })
    }
}
