package app.network3

import io.ktor.http.URLBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** Product reviews and my reviews (jobs 29, 31): the list URLs put the page, page size and search where the backend reads them. */
class SearchUrlBuilderTest {
    private fun build(base: String, builder: SearchUrlBuilder) = URLBuilder(base).also { builder(it, it) }.buildString()

    @Test
    fun productReviewsPutTheProductInThePathAndTheBackendServesIt() {
        val server = BackendServer.start()
        try {
            val url = build(server.baseUrl + "api/mobile/v0.2/user-reviews/products", SearchUrlBuilder("101", 1, 5))
            assertEquals(server.baseUrl + "api/mobile/v0.2/user-reviews/products/101?page=1&per_page=5", url)
            assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
        } finally {
            server.stop()
        }
    }

    @Test
    fun ownReviewsAddTheSearchOnlyWhenThereIsOne() {
        val base = "http://h/api/mobile/v0.2/user-reviews/products"
        assertEquals("$base?page=0&per_page=20", build(base, SearchUrlBuilder(0, 20, null)))
        assertEquals("$base?page=2&per_page=20&search=cream", build(base, SearchUrlBuilder(2, 20, "cream")))
    }
}
