package app.network3

import io.ktor.http.URLBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

/** My reviews: the list URL puts the page, page size and search where the backend reads them. */
class SearchUrlBuilderTest {
    private fun build(base: String, builder: SearchUrlBuilder) = URLBuilder(base).also { builder(it, it) }.buildString()

    @Test
    fun ownReviewsAddTheSearchOnlyWhenThereIsOne() {
        val base = "http://h/api/mobile/v0.2/user-reviews/products"
        assertEquals("$base?page=0&per_page=20", build(base, SearchUrlBuilder(0, 20, null)))
        assertEquals("$base?page=2&per_page=20&search=cream", build(base, SearchUrlBuilder(2, 20, "cream")))
    }
}
