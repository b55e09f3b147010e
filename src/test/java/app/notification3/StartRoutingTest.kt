package app.notification3

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.di.SwitchingProvider
import app.navigation5.OnboardingScreen
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import com.cyridex.cosmetics.OnSkinApplication
import java.time.Duration
import kotlinx.coroutines.runBlocking
import mainui.EmptyUi
import mainui.OnboardingUi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import preferences.OnboardingPreferences
import startup.AppStartInteractor
import startup.preferencesHolder

/**
 * The start routing: the main view model runs the app start and, through SuspendEventHandler, takes the start
 * destination as its start UI. With the onboarding flag set the launcher shows the web onboarding named by Remote
 * Config's and_onboarding (the screen the registry gives for OnboardingScreen); once the onboarding has ended
 * (its flag cleared) the start leads to the tab host.
 */
@RunWith(AppLoaderRunner::class)
class StartRoutingTest {
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph get() = app.generatedComponent() as AppComponent
    private val start get() = graph.appStartInteractorProvider.get() as AppStartInteractor

    @Before
    fun initializeWorkManager() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    @After
    fun clearStartFlags() {
        runBlocking { start.remoteConfig.preferencesHolder.preferences.dataStore.edit { it.clear() } }
        WorkManagerImpl.setDelegate(null)
    }

    /** The view model's start UI once it is [done] (the view model collects on the main looper). */
    private fun MainViewModel.startUi(done: (Any?) -> Boolean): Any? {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(state.value.mainUi) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return state.value.mainUi
    }

    @Test
    fun onboardingFlagRoutesToTheWebOnboardingThenToTheTabs() {
        runBlocking {
            start.remoteConfig.preferencesHolder.preferences.dataStore.edit {
                it.clear()
                it[OnboardingPreferences.onboardingKey] = true
            }
        }
        val viewModel = SwitchingProvider(graph, AppComponent.MAIN_VIEW_MODEL_ID).get() as MainViewModel
        assertTrue(viewModel.isLoading)

        assertEquals(OnboardingUi("014"), viewModel.startUi { it != null })
        assertTrue(!viewModel.isLoading)
        assertTrue(ScreenRegistry.get(OnboardingScreen("014")) is app.onboarding.OnboardingScreen)

        // The onboarding's start callback (OnboardingViewModel's StartOnboarding) clears its flag: on to the tabs.
        runBlocking { start.openNextScreen() }
        assertEquals(EmptyUi, viewModel.startUi { it == EmptyUi })
    }
}
