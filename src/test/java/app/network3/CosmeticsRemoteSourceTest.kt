package app.network3

import app.analytics.CloseRoute
import app.error.LimitsExceededException
import app.error.NotFoundException
import app.error.UnspecifiedException
import app.model.rating.MysteryProductPushAnswerRequest
import app.review4.CreateProductUserReviewRequest
import app.serialization.BarcodeRecognitionRequest
import app.serializers2.PeltaViaProfileUpdateRequest
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.BackendServer
import java.net.InetSocketAddress

/** The jobs' remote calls through the app's CosmeticsRemoteSource, against the backend stand-in. */
class CosmeticsRemoteSourceTest {
    private val server = BackendServer.start()
    private val remote = CosmeticsRemoteSource(appClient(server, 0), 0)

    @After
    fun stop() = server.stop()

    /** A review is written, edited, read on the product's page, in my reviews and by its id, and deleted. */
    @Test
    fun writesThenEditsAReviewAndReadsItOnTheProductInMineAndById() = runBlocking {
        val me = anonymousRemote(server, "device-4")
        val written = me.fetchUserReviews2("101", CreateProductUserReviewRequest(4, true, "Nice", "Light and fresh")).getOrThrow()
        val edited = me.fetchUserReviews("101", CreateProductUserReviewRequest(2, false, "Meh", "Pilled under SPF")).getOrThrow()
        assertEquals(written.reviewId, edited.reviewId)
        val page = me.fetchProductReviews(0, 20, "101").getOrThrow().data
        assertEquals(2.0, page.metrics!!.rating, 0.0)
        assertEquals(written.reviewId, page.ownReview!!.reviewId)
        assertEquals(listOf(2), me.getUserReviews(101, 0).getOrThrow().data.map { it.rating })
        assertEquals("Pilled under SPF", me.fetchUserReviews(written.reviewId).getOrThrow().text)
        me.deleteReview(written.reviewId).getOrThrow()
        assertSame(NotFoundException.INSTANCE, me.fetchUserReviews(written.reviewId).exceptionOrNull())
    }

    /** A manual search finds the products whose name or brand has the term. */
    @Test
    fun searchFindsTheProductsOfTheTerm() = runBlocking {
        assertEquals(listOf(106, 107), remote.searchProducts(20, "shampoo").getOrThrow().map { it.productId }.sorted())
    }

    /** Popular products come most popular first, without non-cosmetics. */
    @Test
    fun popularProductsComeMostPopularFirst() = runBlocking {
        val popular = remote.getPopularProducts(0).getOrThrow().map { it.productId }
        assertEquals(listOf(101, 103, 102), popular.take(3))
        assertTrue(110 !in popular)
    }

    /** The mystery product is guessed right; an answer to an old game is not found. */
    @Test
    fun guessesTheMysteryProductAndAnOldGameIsNotFound() = runBlocking {
        val me = anonymousRemote(server, "device-5")
        val mystery = me.getMysteryProduct().getOrThrow()
        assertEquals("Night Renewal Serum", mystery.productName)
        val rating = me.fetchProduct("103", null).getOrThrow().productRating!!
        val answer = me.postProduct(mystery.productKey, MysteryProductPushAnswerRequest(rating)).getOrThrow()!!
        assertTrue(answer.isRight)
        assertEquals(103, answer.product.productId)
        assertTrue(me.trackEvent(mystery.productKey).isSuccess)
        assertSame(NotFoundException.INSTANCE, me.postProduct("mystery-old", MysteryProductPushAnswerRequest(rating)).exceptionOrNull())
    }

    /** A scan over the limit (HTTP 429) is reported as LimitsExceededException, which opens the LIMITS banner. */
    @Test
    fun aScanOverTheLimitIsReportedAsLimitsExceeded() = runBlocking {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { it.sendResponseHeaders(429, -1); it.close() }
        http.start()
        try {
            val limited = CosmeticsRemoteSource(appClient("http://127.0.0.1:${http.address.port}/", 0), 0)
            val scan = limited.getBarcode(BarcodeRecognitionRequest("4006381333931", "EAN_13", CloseRoute.INSTANCE))
            assertSame(LimitsExceededException.INSTANCE, scan.exceptionOrNull())
        } finally {
            http.stop(0)
        }
    }

    /** The UV index of a place; a place off the map is refused with the server's reason. */
    @Test
    fun readsTheUvIndexOfAPlaceAndTheRefusalOfABadOne() = runBlocking {
        assertEquals(4.0, remote.getUvIndex(52.52, 13.405).getOrThrow().uvIndex!!, 0.0)
        val refused = remote.getUvIndex(95.0, 0.0).exceptionOrNull()
        assertTrue(refused is UnspecifiedException)
        assertEquals("lat must be -90 to 90", refused!!.message)
    }

    /** The questionnaire's answers are saved and read back, and the hair lab matches the hair type given. */
    @Test
    fun savesTheProfileAndTheHairLabMatchesItsHairType() = runBlocking {
        val me = anonymousRemote(server, "device-6")
        assertEquals(7, me.loadSkinProfileQuestions().getOrThrow().size)
        assertEquals(null, me.getProducts("106").getOrThrow().hairLabRecommendation)
        me.fetchSkinProfile(PeltaViaProfileUpdateRequest(skinType = listOf("oily"), hairType = listOf("curly"))).getOrThrow()
        assertEquals(listOf("curly"), me.fetchSkinProfile().getOrThrow().hairType)
        assertTrue(me.getProducts("106").getOrThrow().hairLabRecommendation!!.header.startsWith("For curly"))
    }

    /** Brand search and category tree: type 1 lists only certified brands, the query matches the start of a word. */
    @Test
    fun brandAndCategorySearchKeepTheirQuery() = runBlocking {
        assertEquals(listOf("Aurelle", "Botanica Lab", "Dermalis", "Helios", "Mane & Co"), remote.getBrands(1, 0, "").getOrThrow().data.map { it.name })
        assertEquals(listOf("Botanica Lab"), remote.getBrands(0, 0, "lab").getOrThrow().data.map { it.name })
        assertEquals(listOf("hair.shampoo"), remote.getCategories(0, 20, "shampoo", "android").getOrThrow().data.map { it.categoryId })
    }

    /** Sunscreen picks. */
    @Test
    fun sunscreensAreTheSunCareProducts() = runBlocking {
        assertEquals(listOf(104, 105), remote.fetchSunscreens(0).getOrThrow().map { it.productId }.sorted())
    }
}
