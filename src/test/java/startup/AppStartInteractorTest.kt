package startup

import app.screen4.AppLoaderRunner
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.user.Anonymous
import app.user.SyncType
import com.cyridex.cosmetics.OnSkinApplication
import domain.UserRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import onboarding.EmptyState
import onboarding.Onboarding
import onboarding.StartupFinished
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.OnboardingPreferences
import stubs.backend.BackendServer

/**
 * The start sequence on the app's graph and the backend stand-in: start() runs to StartupFinished, leads to
 * the destination the start flags give, syncs the user (a new device gets an anonymous account on the backend,
 * stored as synced) and schedules the periodic popular-products refresh.
 */
@RunWith(AppLoaderRunner::class)
class AppStartInteractorTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph get() = app.generatedComponent() as AppComponent
    private val interactor get() = graph.appStartInteractorProvider.get() as AppStartInteractor

    /**
     * WorkManager, which the app's startup provider sets up once per process: made here when no test has made it yet,
     * and handed back after so that the startup provider can take it over (WorkManagerImpl.setDelegate(null)).
     */
    @Before
    fun initializeWorkManager() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    private fun clearStartFlags() = runBlocking {
        interactor.remoteConfig.preferencesHolder.preferences.dataStore.edit { it.clear() }
    }

    private fun startApp() = runBlocking { interactor.start() }

    /** Reads until the value is there: the user sync and the work request run in the start's own scope. */
    private suspend fun <T> eventually(read: suspend () -> T, done: (T) -> Boolean): T = withTimeout(30_000) {
        var value = read()
        while (!done(value)) {
            delay(50)
            value = read()
        }
        value
    }

    @Test
    fun startSyncsTheUserAndSchedulesThePopularProducts() {
        clearStartFlags()
        startApp()

        assertEquals(StartupFinished, interactor.startupEvents.value)
        runBlocking {
            assertEquals(EmptyState, withTimeout(30_000) { interactor.startDestination.first { it != null } })
            val users = graph.userRepositoryProvider.get() as UserRepository
            val user = eventually({ users.getCurrentUser() }) { it?.synchronizationType == SyncType.SYNC }
            assertTrue(user is Anonymous)
            val work = eventually({ WorkManager.getInstance(app).getWorkInfosForUniqueWork("FetchPopularProductsWorker").get() }) {
                it.isNotEmpty()
            }
            assertEquals(1, work.size)
        }
    }

    @Test
    fun onboardingFlagLeadsToTheOnboardingOverRateUs() {
        runBlocking {
            interactor.remoteConfig.preferencesHolder.preferences.dataStore.edit {
                it[OnboardingPreferences.onboardingKey] = true
                it[OnboardingPreferences.rateUsKey] = true
            }
        }
        startApp()

        runBlocking {
            val destination = withTimeout(30_000) { interactor.startDestination.first { it != null } }
            assertTrue(destination is Onboarding)
            interactor.openNextScreen()
            assertEquals(onboarding.SuccessState, withTimeout(30_000) { interactor.startDestination.first { it !is Onboarding } })
        }
        clearStartFlags()
    }
}
