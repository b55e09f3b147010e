package app.ui.providers

import androidx.test.core.app.ApplicationProvider
import app.delegate.CertificationInteractor
import app.di.AppComponent
import app.network3.NetworkApi
import app.screen4.AppLoaderRunner
import certification2.CertificationAction
import certification2.CertificationUpdate
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
 * The certifications sheet (job 21) over the graph's catalog client and the local backend: the view model lists
 * every certification of GET brands/certs (name and description, in the backend's order); the sheet's action asks
 * for the all-certifications route.
 */
@RunWith(AppLoaderRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class CertificationViewModelTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun stop() {
        Dispatchers.resetMain()
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun listsTheBackendsCertifications() = runBlocking {
        val graph = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent
        val viewModel = CertificationViewModel(CertificationInteractor(NetworkApi(graph.apiClientProvider.get(), 0)))
        val list = withTimeout(10_000) { viewModel.state.first { it.allCertifications.isNotEmpty() } }.allCertifications
        assertEquals(listOf("Vegan", "Cruelty free", "Organic", "Reef safe"), list.map { it.title })
        assertEquals("Free of UV filters known to harm coral reefs.", list.last().description)
        viewModel.pushAction(CertificationAction.Load)
        assertEquals(CertificationUpdate, withTimeout(5_000) { viewModel.events.first() })
    }
}
