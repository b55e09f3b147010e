package app.product4

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.dispatch4.toItemType
import app.user.UserAvatar
import app.network3.anonymousRemote
import app.productreview.ListItem
import app.productreview.Product
import app.productreview.SeeOriginalState
import app.productreview.IdleResult
import app.productreview.Review
import app.productreview.SeeTranslationState
import app.productreview.TranslateErrorResult
import app.review.ReviewId
import app.review4.CreateProductUserReviewRequest
import app.screen4.AppLoaderRunner
import app.text2.FromString
import com.cyridex.cosmetics.OnSkinApplication
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import userreview.MoreButtonClick
import userreview.RefreshClick
import userreview.RetryClick
import userreview.SeeOriginalClick
import userreview.SeeTranslationClick

/**
 * A product's reviews, through ProductReviewViewModel as the activity's view-model factory makes it for the
 * screen's product, on the app's graph (its review interactor, the database) and the backend stand-in: the pages
 * come from GET user-reviews/products/{id} through Room, the product's metrics first; a review's translation and
 * original; a failed translation, a long text's More, a refresh; a first page that failed, loaded on Retry.
 */
@RunWith(AppLoaderRunner::class)
class ProductReviewViewModelTest {
    private var server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @Before
    fun initializeWorkManager() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /** The view model as the activity's Hilt factory makes it, and the rows its list shows. */
    private fun open(productId: String): Pair<ProductReviewViewModel, PagingDataPresenter<ListItem>> {
        val component = i8.s_2(11, app.generatedComponent() as AppComponent, Unit).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build() as HiltViewModelFactory.ViewModelFactoriesEntryPoint
        val vm = (component.hiltViewModelAssistedMap.getValue(ProductReviewViewModel::class.java) as ProductReviewViewModelFactory)
            .create(productId)
        val rows = object : PagingDataPresenter<ListItem>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ListItem>) = Unit
        }
        vm.viewModelScope.launch { vm.uiState.value.userReviewUi.pagingProductUserReviews.collectLatest { rows.collectFrom(it) } }
        return vm to rows
    }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("$what did not happen")
    }

    private fun PagingDataPresenter<ListItem>.review() = snapshot().items.filterIsInstance<Review>().single()

    /** The product's metrics head its reviews; a review is translated (POST chat/v1/translate) and shown in its original again. */
    @Test
    fun showsTheMetricsAndReviewsAndTranslatesAReview() {
        runBlocking { anonymousRemote(server, "device-29").fetchUserReviews2("101", CreateProductUserReviewRequest(4, true, "Great", "Soft skin")).getOrThrow() }
        val (vm, rows) = open("101")
        await("the first page") { rows.snapshot().items.size == 2 }

        val header = rows.snapshot().items.first() as Product
        assertEquals(listOf(4f, FromString("100%")), listOf(header.metrics.rating, header.metrics.recommendationPercent))
        val review = rows.review()
        assertEquals(listOf(4f, true, "Soft skin", SeeTranslationState.seeTranslation),
            listOf(review.rating, review.isRecommended, review.reviewText.text, review.reviewText.reviewTextTranslationType))
        // The text alone (not the header), and an author without an avatar gets avatar 3, as the first commit stores them.
        assertEquals(UserAvatar.fromId(3).toItemType(), review.user.avatar)

        vm.pushAction(SeeTranslationClick(ReviewId(review.id)))
        await("the translation") { rows.review().reviewText.reviewTextTranslationType == SeeOriginalState.seeOriginal }
        assertEquals("Soft skin", rows.review().reviewText.text.substringAfter("] "))
        assert(rows.review().reviewText.text.startsWith("["))

        vm.pushAction(SeeOriginalClick(ReviewId(review.id)))
        await("the original") { rows.review().reviewText.reviewTextTranslationType == SeeTranslationState.seeTranslation }
        assertEquals("Soft skin", rows.review().reviewText.text)
        assertEquals(IdleResult.IDLE, vm.uiState.value.idleResult)
    }

    /** A translation the backend can't make leaves the text as it was and shows the translation-error toast. */
    @Test
    fun aFailedTranslationShowsTheErrorToast() {
        runBlocking { anonymousRemote(server, "device-29b").fetchUserReviews2("102", CreateProductUserReviewRequest(2, false, null, "Sticky")).getOrThrow() }
        val (vm, rows) = open("102")
        await("the first page") { rows.snapshot().items.size == 2 }
        server.stop()

        vm.pushAction(SeeTranslationClick(ReviewId(rows.review().id)))
        await("the error toast") { vm.uiState.value.idleResult == TranslateErrorResult.translateError }
        assertEquals(listOf("Sticky", SeeTranslationState.seeTranslation), rows.review().reviewText.let { listOf(it.text, it.reviewTextTranslationType) })
    }

    /** A text of more than 120 characters starts collapsed; More shows all of it. A refresh brings in a newer review. */
    @Test
    fun moreExpandsALongReviewAndRefreshLoadsNewOnes() {
        val long = "Rich but never greasy. ".repeat(6)
        runBlocking { anonymousRemote(server, "device-29c").fetchUserReviews2("103", CreateProductUserReviewRequest(5, true, null, long)).getOrThrow() }
        val (vm, rows) = open("103")
        await("the first page") { rows.snapshot().items.size == 2 }
        assertEquals(true, rows.review().reviewText.isCollapsed)
        assertEquals(long.take(120).trim(), rows.review().reviewText.text)

        vm.pushAction(MoreButtonClick(ReviewId(rows.review().id)))
        await("the whole text") { !rows.review().reviewText.isCollapsed }
        assertEquals(long, rows.review().reviewText.text)

        runBlocking { anonymousRemote(server, "device-29d").fetchUserReviews2("103", CreateProductUserReviewRequest(3, false, null, "Fine")).getOrThrow() }
        vm.pushAction(RefreshClick)
        await("the new review") { rows.snapshot().items.filterIsInstance<Review>().size == 2 }
        assertEquals(FromString("50%"), (rows.snapshot().items.first() as Product).metrics.recommendationPercent)
    }

    /** A review shows the date of its last edit (its updated_at), as the first commit's review rows date it. */
    @Test
    fun aReviewShowsTheDateOfItsLastEdit() {
        server.api.reviews["rv-e"] = stubs.backend.Review("rv-e", 99, 104, 1_672_574_400).apply { rating = 3; text = "Edited"; updated = 1_709_640_000 }
        val (_, rows) = open("104")
        await("the first page") { rows.snapshot().items.size == 2 }
        val edited = java.time.OffsetDateTime.parse("2024-03-05T12:00:00Z")
            .format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.getDefault()))
        assertEquals(FromString(edited), rows.review().date)
    }

    /** A first page the backend can't serve leaves the list empty with its load error; Retry loads it. */
    @Test
    fun aFirstPageThatFailsIsLoadedOnRetry() {
        val port = java.net.URI(server.baseUrl).port
        server.stop()
        val (vm, rows) = open("105")
        await("the load error") { rows.loadStateFlow.value?.refresh is LoadState.Error }
        assertEquals(0, rows.size)

        server = BackendServer.start(port)
        server.api.reviews["rv-r"] = stubs.backend.Review("rv-r", 99, 105, 1_672_574_400).apply { rating = 5; text = "Calm" }
        vm.pushAction(RetryClick)
        await("the first page") { rows.snapshot().items.size == 2 }
        assertEquals("Calm", rows.review().reviewText.text)
    }
}
