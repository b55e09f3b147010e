package app.network3

import app.screen4.AppLoaderRunner
import android.app.Application
import app.mistake.VelroVioDataRequest
import app.model3.TranslatorRequest
import app.serializers3.RegisterOrderRequest
import files.UploadImage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The app's ApiService (report a mistake, subscription, translation) against the backend stand-in. */
// Under Robolectric: the multipart boundary's kotlin Random reads android.os.Build, which on the plain class path breaks later Robolectric tests.
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class ApiServiceTest {
    private val server = BackendServer.start()

    @After
    fun stop() = server.stop()

    private suspend fun service() = ApiService(appClient(server, 0, anonymousToken(server, "device-24")))

    /** A mistake's report goes up as one multipart form with its images; a report without a product is refused. */
    @Test
    fun reportsAMistakeWithItsImages() = runBlocking {
        val api = service()
        val images = listOf(UploadImage("a.jpg", byteArrayOf(1, 2), "image/jpeg"), UploadImage("b.jpg", byteArrayOf(3), "image/jpeg"))
        api.velroVio(VelroVioDataRequest("101", "Wrong ingredient list"), images).getOrThrow()
        val report = server.api.reports.single()
        assertEquals(listOf("101", "Wrong ingredient list", 2), listOf(report.productId, report.description, report.images))
        assertTrue(api.velroVio(VelroVioDataRequest("", "no product"), emptyList()).isFailure)
        assertEquals(1, server.api.reports.size)
    }

    /** No subscription at first; a registered order is read back; an order without a token is refused. */
    @Test
    fun registersAnOrderAndReadsTheSubscriptionBack() = runBlocking {
        val api = service()
        assertNull(api.fetchSubscriptions().getOrThrow())
        assertTrue(api.registerAndroidSubscription(RegisterOrderRequest("GPA.1", "")).isFailure)
        api.registerAndroidSubscription(RegisterOrderRequest("GPA.1", "token-1")).getOrThrow()
        assertEquals("GPA.1", api.fetchSubscriptions().getOrThrow()!!.subscriptionId)
    }

    /** A review's text comes back translated; a request without a language is refused. */
    @Test
    fun translatesAReview() = runBlocking {
        val api = service()
        assertEquals("[de] Great cream", api.translate(TranslatorRequest("Great cream", "de")).getOrThrow())
        assertTrue(api.translate(TranslatorRequest("Great cream", "")).isFailure)
    }
}
