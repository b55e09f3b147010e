/*
 * Builds the product view model by hand from the app's dependency graph for product "105" and
 * drives it through its state and event flows, with no screen involved. Setup routes
 * Main-dispatched coroutines to an unconfined test dispatcher and installs a WorkManager that runs
 * its work inline. Teardown undoes both, stops the server and clears the base-URL property. The
 * test waits for the match tab's empty state, checks that it is the skin kind, then sends the
 * dialog result and waits for the matching event.
 */
package app.effects3

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.dalmezo.OpenNextTarget
import app.dalmezo.ParseNotFilledQuestionnaireDialogResult
import app.di.AppComponent
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import ingredient.match.LoadState
import ingredient.match.ProductMatchEmptyUi
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * The product page's skin-match tab without a filled skin & hair profile: the tab asks for the profile, and
 * the not-filled dialog's "fill in" result leads on to the questionnaire (the page's next target).
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ProductMatchTabTest {
    /**
     * The server starts and its URL is published while the instance is built, so both are in place
     * before any step asks the graph for the API client.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @Before
    fun main() {
        // The view model's coroutines launched on Main then start at once on the calling thread,
        // instead of waiting for a looper that nothing here advances.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // Each WorkManager task runs on the thread that enqueues it, and setDelegate makes
        // WorkManager's instance lookups return this one.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
    }

    @After
    fun stop() {
        Dispatchers.resetMain()
        // Clears the override so the next test does not reuse this WorkManager, which is bound to
        // this test's application.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun withoutAProfileTheSkinMatchTabAsksForItAndFillingInOpensTheQuestionnaire() = runBlocking {
        // Every dependency below is taken from this component, so the view model shares the app's
        // own repositories and coordinator.
        val g = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent
        // The casts must match the constructor's parameter types exactly, and a mismatch fails
        // here with a ClassCastException.
        val viewModel = ProductViewModel(
            "105", g.productScan as app.product.scan.ProductScanViewModel,
            app.delegate.CertificationInteractor(app.network3.NetworkApi(g.apiClientProvider.get(), 0)),
            g.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator,
            g.historySyncProvider.get() as app.history.sync.ProductHistorySync,
            app.di.SwitchingProvider(g, 280).get() as interactor.SkinAndHairProfileInteractor,
            g.analyticsRepositoryProvider.get() as domain.AnalyticsRepository,
            g.userRepositoryProvider.get() as domain.UserRepository, ProductScrollableProgressHandler(), SavedStateHandle(),
        )
        // first() suspends until a state whose match type is the empty UI is emitted, and the
        // timeout turns a state that never arrives into a failure.
        val tab = withTimeout(30_000) { viewModel.state.first { it.productMatchType is ProductMatchEmptyUi } }.productMatchType
        assertEquals(LoadState.SKIN, (tab as ProductMatchEmptyUi).productCurrentMatchTypeUi)

        viewModel.onAction(ParseNotFilledQuestionnaireDialogResult(true))
        // filterIsInstance skips any other events, and first() stops collecting at the first
        // OpenNextTarget.
        assertEquals(OpenNextTarget, withTimeout(5_000) { viewModel.events.filterIsInstance<OpenNextTarget>().first() })
    }
}
