/*
 * Builds a NetworkApi over a client pointed at the stub server with an anonymous token for one
 * device id. It hands that API to CertificationViewModel through CertificationInteractor, then
 * waits for the first state holding certifications.
 */
package app.ui.providers

import app.screen4.AppLoaderRunner
import android.app.Application
import app.delegate.CertificationInteractor
import app.network3.NetworkApi
import app.network3.anonymousToken
import app.network3.appClient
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** All certifications: CertificationViewModel loads the brand certifications through its interactor. */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class CertificationViewModelTest {
    /**
     * The client gets the server directly, so no base URL property is set here.
     */
    private val server = BackendServer.start()

    @After
    fun stop() {
        server.stop()
        // Resets Main after each test so a later test does not inherit the test dispatcher.
        Dispatchers.resetMain()
    }

    @Test
    fun loadsTheCertificationListIntoTheState() = runBlocking {
        // Main must be set before the view model is built, since its work runs on Main.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val api = NetworkApi(appClient(server, 0, anonymousToken(server, "device-21")), 0)
        val viewModel = CertificationViewModel(CertificationInteractor(api))
        // Earlier states with an empty list are skipped; the test fails if none arrives within 30
        // s.
        val state = withTimeout(30_000) { viewModel.state.first { it.allCertifications.isNotEmpty() } }
        // The titles must come in the order the server sends them.
        assertEquals(listOf("Vegan", "Cruelty free", "Organic", "Reef safe"), state.allCertifications.map { it.title })
        assertEquals("Contains no ingredients of animal origin.", state.allCertifications.first().description)
    }
}
