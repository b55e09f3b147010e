package app.network3

import app.error.NotFoundException
import app.error.UnspecifiedException
import app.model.rating.MysteryProductPushAnswerRequest
import app.review4.CreateProductUserReviewRequest
import app.serializers2.PeltaViaProfileUpdateRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.BackendServer

/** The jobs' remote calls through the app's CosmeticsRemoteSource, against the backend stand-in. */
class CosmeticsRemoteSourceTest {
    private val server = BackendServer.start()
    private val remote = CosmeticsRemoteSource(appClient(server, 0), 0)

    @After
    fun stop() = server.stop()

    /** Jobs 29-32: a review is written, edited, and read on the product's page, in my reviews and by its id. */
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
    }

    /** Job 14: a manual search finds the products whose name or brand has the term. */
    @Test
    fun searchFindsTheProductsOfTheTerm() = runBlocking {
        assertEquals(listOf(106, 107), remote.searchProducts(20, "shampoo").getOrThrow().map { it.productId }.sorted())
    }

    /** Job 15: popular products come most popular first, without non-cosmetics. */
    @Test
    fun popularProductsComeMostPopularFirst() = runBlocking {
        val popular = remote.getPopularProducts(0).getOrThrow().map { it.productId }
        assertEquals(listOf(101, 103, 102), popular.take(3))
        assertTrue(110 !in popular)
    }

    /** Job 50: the mystery product is guessed right; an answer to an old game is not found. */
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

    /** Job 53: the UV index of a place; a place off the map is refused with the server's reason. */
    @Test
    fun readsTheUvIndexOfAPlaceAndTheRefusalOfABadOne() = runBlocking {
        assertEquals(4.0, remote.getUvIndex(52.52, 13.405).getOrThrow().uvIndex!!, 0.0)
        val refused = remote.getUvIndex(95.0, 0.0).exceptionOrNull()
        assertTrue(refused is UnspecifiedException)
        assertEquals("lat must be -90 to 90", refused!!.message)
    }

    /** Jobs 39, 17: the questionnaire's answers are saved and read back, and the hair lab matches the hair type given. */
    @Test
    fun savesTheProfileAndTheHairLabMatchesItsHairType() = runBlocking {
        val me = anonymousRemote(server, "device-6")
        assertEquals(7, me.loadSkinProfileQuestions().getOrThrow().size)
        assertEquals(null, me.getProducts("106").getOrThrow().hairLabRecommendation)
        me.fetchSkinProfile(PeltaViaProfileUpdateRequest(skinType = listOf("oily"), hairType = listOf("curly"))).getOrThrow()
        assertEquals(listOf("curly"), me.fetchSkinProfile().getOrThrow().hairType)
        assertTrue(me.getProducts("106").getOrThrow().hairLabRecommendation!!.header.startsWith("For curly"))
    }

    /** Job 26 (brand search): type 1 lists only certified brands, the query matches the start of a word. */
    @Test
    fun brandSearchKeepsTheTypeAndTheQuery() = runBlocking {
        assertEquals(listOf("Aurelle", "Botanica Lab", "Dermalis", "Helios", "Mane & Co"), remote.getBrands(1, 0, "").getOrThrow().data.map { it.name })
        assertEquals(listOf("Botanica Lab"), remote.getBrands(0, 0, "lab").getOrThrow().data.map { it.name })
    }

    /** Job 55: sunscreen picks. */
    @Test
    fun sunscreensAreTheSunCareProducts() = runBlocking {
        assertEquals(listOf(104, 105), remote.fetchSunscreens(0).getOrThrow().map { it.productId }.sorted())
    }
}
