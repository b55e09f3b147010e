package app.ui.providers

import android.app.Application
import app.delegate.CertificationInteractor
import app.network3.NetworkApi
import app.network3.appClient
import certification2.CertificationAction
import certification2.CertificationUpdate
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

/** Certifications (job 21): the dialog's view model lists the brand certifications the backend serves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class CertificationViewModelTest {
    private val server = BackendServer.start()

    @After
    fun stop() {
        Dispatchers.resetMain()
        server.stop()
    }

    @Test
    fun listsTheCertificationsThenLoadOnlyNavigates() = runBlocking {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val viewModel = CertificationViewModel(CertificationInteractor(NetworkApi(appClient(server, 0), 0)))
        val loaded = withTimeout(10_000) { viewModel.state.first { it.allCertifications.isNotEmpty() } }
        assertEquals(listOf("Vegan", "Cruelty free", "Organic", "Reef safe"), loaded.allCertifications.map { it.title })
        viewModel.pushAction(CertificationAction.Load)
        assertEquals(CertificationUpdate, viewModel.events.first())
    }
}
