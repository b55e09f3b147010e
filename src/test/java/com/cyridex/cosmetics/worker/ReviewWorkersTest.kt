package com.cyridex.cosmetics.worker

import app.screen4.AppLoaderRunner
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.AppComponent
import app.tasks2.TrackingRepository
import com.cyridex.cosmetics.OnSkinApplication
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import local.analytics.LocalAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.Review
import androidx.paging.PagingSource
import app.review.translation.ProductReviewList
import app.review.translation.ProductReviewRow
import com.cyridex.database.OnSkinDatabase
import com.google.firebase.messaging.s_2
import kotlinx.coroutines.runBlocking

/**
 * The review workers as WorkManager runs them through DelegatingWorker and the app's graph: the first page of a product's
 * reviews with the user's own is fetched again and stored where the product's review list reads it, then the review is
 * deleted on the backend stand-in and here, and the deletion is logged.
 */
@RunWith(AppLoaderRunner::class)
class ReviewWorkersTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    private fun run(worker: String, vararg extras: Pair<String, String>): ListenableWorker.Result {
        val input = Data.Builder().putString("RouterWorkerDelegateClassName", "com.cyridex.cosmetics.worker.cases.$worker")
            .apply { extras.forEach { putString(it.first, it.second) } }.build()
        val direct = Executor { it.run() }
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct, WorkManagerTaskExecutor(direct),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() },
        )
        return DelegatingWorker(context, parameters).startWork().get()
    }

    private val graph get() = context.generatedComponent() as AppComponent

    /** The reviews of product [productId] as its review list reads them from the database (no fetch of its own). */
    private fun storedReviews(productId: String): List<ProductReviewRow.Item> = runBlocking {
        val store = s_2().also { it.database = graph.onSkinDatabase.get() as OnSkinDatabase }
        val page = ProductReviewList(store).RowSource(productId).load(PagingSource.LoadParams.Refresh(null, 20, false))
        (page as PagingSource.LoadResult.Page).data.filterIsInstance<ProductReviewRow.Item>()
    }

    /** Posts a review of product 101 as the app's anonymous user (made by a first fetch), as the review screen would. */
    private fun myReview(): String {
        kotlinx.coroutines.runBlocking { ((context.generatedComponent() as app.di.AppComponent).syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow() } // the start's user sync
        assertEquals(ListenableWorker.Result.success(), run("FetchAndUpdateUserReviewForProductFirstPage", "PRODUCT_ID_EXTRA" to "101"))
        val me = server.api.users.values.last()
        server.api.reviews["rv-1"] = Review("rv-1", me.id, 101, System.currentTimeMillis() / 1000).apply { rating = 4 }
        return "rv-1"
    }

    @Test
    fun firstPageOfTheOwnReviewsOfAProductIsFetchedAgainAndKept() {
        val id = myReview()

        assertEquals(ListenableWorker.Result.success(), run("FetchAndUpdateUserReviewForProductFirstPage", "PRODUCT_ID_EXTRA" to "101"))

        assertEquals(listOf(id to 4), storedReviews("101").map { it.reviewId to it.rating })
    }

    @Test
    fun ownReviewIsDeletedHereAndOnTheServerAndTheDeletionLogged() {
        val id = myReview()
        run("FetchAndUpdateUserReviewForProductFirstPage", "PRODUCT_ID_EXTRA" to "101")

        val deleted = run("DeleteMyUserReviewWorker", "PRODUCT_ID_EXTRA" to "101", "REVIEW_ID_EXTRA" to id)

        assertEquals(id, (deleted as ListenableWorker.Result.Success).outputData.getString("REVIEW_ID_EXTRA"))
        assertFalse(id in server.api.reviews)
        assertEquals(emptyList<Any>(), storedReviews("101"))
        val analytics = (graph.analyticsRepositoryProvider.get() as TrackingRepository).userReviewTracker.sender as LocalAnalytics
        assertEquals(listOf("myreviewwasdeleted"), analytics.events.map { it.name })
    }

    /** A review the backend doesn't have, or no review id at all, fails the work, and nothing is logged. */
    @Test
    fun deletingAReviewTheServerRefusesFailsTheWork() {
        // The worker's call throws, which WorkManager records as the work's failure.
        assertThrows(ExecutionException::class.java) { run("DeleteMyUserReviewWorker", "REVIEW_ID_EXTRA" to "rv-404") }
        assertThrows(ExecutionException::class.java) { run("DeleteMyUserReviewWorker") }
        val analytics = (graph.analyticsRepositoryProvider.get() as TrackingRepository).userReviewTracker.sender as LocalAnalytics
        assertEquals(emptyList<Any>(), analytics.events)
    }
}
