package app.coroutine6

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.di.SwitchingProvider
import app.network3.CosmeticsRemoteSource
import app.review.MyReviewItem
import app.review.translation.ReviewTranslationManager
import app.review4.CreateProductUserReviewRequest
import app.screen4.AppLoaderRunner
import app.user.UserAvatar
import com.cyridex.cosmetics.OnSkinApplication
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import reviewui.RefreshReviews
import reviewui.SwipeToRemove
import stubs.backend.BackendServer

/**
 * The user's own reviews, through the my-reviews view model as the activity's Hilt factory makes it,
 * on the app's graph and the backend stand-in: the list pages the user's reviews in; a swiped review leaves the list
 * with its snackbar; undo brings it back and deletes nothing; left alone, it is removed and its deletion (worker 56)
 * is enqueued.
 */
@RunWith(AppLoaderRunner::class)
class MyReviewsViewModelTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph get() = app.generatedComponent() as AppComponent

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

    /** Waits for [done]; [advance] moves the main looper's clock on as it waits (the undo's 4 s delay runs on it). */
    private fun await(what: String, advance: Boolean = true, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (advance) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) else shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("$what did not happen")
    }

    private fun deletions() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DeleteMyUserReviewWorker").get()

    @Test
    fun aSwipedReviewIsRemovedUnlessUndone() {
        // The user's review of product 101, sent as the app's user (the write-review job's request).
        val manager = SwitchingProvider(graph, 300).get() as ReviewTranslationManager
        runBlocking {
            (graph.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow() // the start's user sync
            (manager.userReviewRepository.c as CosmeticsRemoteSource).fetchUserReviews2("101", CreateProductUserReviewRequest(4, true, null, "Nice")).getOrThrow()
        }
        val component = i8.s_2(11, graph, Unit).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build() as HiltViewModelFactory.ViewModelFactoriesEntryPoint
        val vm = component.hiltViewModelMap.getValue(UserReviewViewModel::class.java).get() as UserReviewViewModel
        val rows = object : PagingDataPresenter<MyReviewItem>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<MyReviewItem>) = Unit
        }
        @Suppress("UNCHECKED_CAST")
        vm.viewModelScope.launch {
            (vm.state.value.pagingMyReviewUi.pagingMyReviewUi as Flow<PagingData<MyReviewItem>>).collectLatest { rows.collectFrom(it) }
        }
        await("my review") { rows.snapshot().items.size == 1 }
        val review = rows.snapshot().items.single()
        assertEquals(listOf("101", 4.0), listOf(review.productId.value, review.rating))

        vm.onAction(SwipeToRemove(review))
        // The clock stands still here: under load the list's refresh took longer than the undo's 4 s (a two-core CI run).
        await("the swipe", advance = false) { rows.snapshot().items.isEmpty() && vm.state.value.isShowSwipeToRemoveSnackBar }
        vm.onAction(RefreshReviews)
        await("the undo") { rows.snapshot().items.size == 1 && !vm.state.value.isShowSwipeToRemoveSnackBar }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(deletions().isEmpty())

        vm.onAction(SwipeToRemove(review))
        await("the removal") { deletions().isNotEmpty() && !vm.state.value.isShowSwipeToRemoveSnackBar && vm.state.value.totalCount == 0 }
        assertTrue(rows.snapshot().items.isEmpty())
        assertEquals(0, vm.state.value.totalCount)
    }

    /** The details of a stored review show the avatar its author had when it was fetched, not the first one. */
    @Test
    fun theReviewDetailsShowTheStoredAvatar() = runBlocking {
        val manager = SwitchingProvider(graph, 300).get() as ReviewTranslationManager
        (graph.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow()
        val remote = manager.userReviewRepository.c as CosmeticsRemoteSource
        val id = remote.fetchUserReviews2("101", CreateProductUserReviewRequest(4, true, null, "Nice")).getOrThrow().reviewId
        server.api.users.values.single().avatar = UserAvatar.FOX.id.toString()
        assertEquals(UserAvatar.FOX, manager.getReviewById(id).getOrThrow().reviewData.user.userAvatar)
    }
}
