package app.screen2

import app.screen4.AppLoaderRunner
import android.os.Looper
import androidx.core.content.pm.PackageInfoCompat
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeeplinkInteractor
import app.di.AppComponent
import app.di.SwitchingProvider
import app.navigation2.TabUi
import app.resume3.ProfileInteractor
import com.cyridex.cosmetics.OnSkinApplication
import home.action.OnUserSelectTabAction
import home.action.OpenProduct
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import product3.ProductId
import startup.AppStartInteractor
import app.premium.PremiumSource
import stubs.backend.BackendServer

/**
 * The tab host's view model as the graph makes it for the tab host: a tab the user selects is kept in
 * the shared profile interactor, a deep link handed to the deep-link interactor becomes the product page's navigation
 * event, and the force-update check sets the update prompt only when Remote Config asks for a newer version.
 */
@RunWith(AppLoaderRunner::class)
class HomeViewModelTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph = app.generatedComponent() as AppComponent

    /** WorkManager, which the app's startup provider sets up once per process (the product interactor schedules work). */
    @Before
    fun initializeWorkManager() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    private fun homeViewModel() = SwitchingProvider(graph, AppComponent.HOME_VIEW_MODEL_ID).get() as HomeViewModel

    /** Runs the main looper until [done] holds: the view model's work runs on the main and IO dispatchers. */
    private fun eventually(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tabSelectionAndDeepLinksGoThroughTheTabHostsViewModel() {
        val viewModel = homeViewModel()
        val tabs = graph.profileInteractorProvider.get() as ProfileInteractor
        viewModel.onAction(OnUserSelectTabAction(TabUi.COMMUNITY))
        eventually { tabs.tab.value == TabUi.COMMUNITY }

        (graph.deeplinkInteractorProvider.get() as DeeplinkInteractor).onDeepLink(android.net.Uri.parse("https://app.example/product/101"))
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(30_000) { viewModel.events().first() } }
        assertEquals(OpenProduct(ProductId("101")), event)

        // a profile link opens the profile with its source; a link to anything else is reported invalid
        fun next(link: String): Any {
            (graph.deeplinkInteractorProvider.get() as DeeplinkInteractor).onDeepLink(android.net.Uri.parse(link))
            shadowOf(Looper.getMainLooper()).idle()
            return runBlocking { withTimeout(30_000) { viewModel.events().first() } }
        }
        // the same link handed in again opens the product again
        assertEquals(OpenProduct(ProductId("101")), next("https://app.example/product/101"))
        assertEquals(home.action.UiEvent.NavigateProfile(PremiumSource.UPGRADE), next("https://app.example/profile?source=upgrade"))
        assertEquals(home.action.UiEvent.DeepLinkInvalid, next("https://app.example/settings"))
    }

    @Test
    fun theUpdatePromptShowsOnlyWhenRemoteConfigRequiresANewerVersion() {
        val start = graph.appStartInteractorProvider.get() as AppStartInteractor
        assertFalse(runBlocking { start.checkAppRequiredForceUpdate() })
        assertFalse(homeViewModel().uiState().value.showUpdatePrompt)

        val installed = PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
        start.remoteConfig.onboardingRemoteConfigSource.firebaseRemoteConfig
            .setDefaultsAsync(mapOf("and_force_update_version_prod" to installed + 1))
        val outdated = homeViewModel()
        eventually { outdated.uiState().value.showUpdatePrompt }
        assertTrue(outdated.uiState().value.showUpdatePrompt)
    }
}
