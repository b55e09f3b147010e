package app.coroutines3

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.navigation5.UserReviewGotMoreToDialogScreen
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import com.cyridex.cosmetics.OnSkinApplication
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.time.Duration
import kotlinx.coroutines.launch
import navresult.SaveStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import product2.AddToExist
import product2.BaseModel
import product2.Edit
import product2.ErrorDialogType
import product2.Source
import reviewui.ReviewAction
import reviewui.ReviewEvent
import stubs.backend.BackendServer

/**
 * Writing / editing a review, through UserReviewViewModel as the activity's view-model factory makes it for the
 * screen's type, on the app's graph (its review interactor, the database, WorkManager) and the backend stand-in.
 */
@RunWith(AppLoaderRunner::class)
class UserReviewViewModelTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app get() = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @Before
    fun initializeWorkManager() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        kotlinx.coroutines.runBlocking { ((app.generatedComponent() as AppComponent).syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow() } // the start's user sync
    }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /** The view model as the activity's Hilt factory makes it: the assisted factory of the view-model component. */
    private fun viewModel(type: BaseModel): Pair<UserReviewViewModel, List<ReviewEvent>> {
        val component = i8.s_2(11, app.generatedComponent() as AppComponent, Unit).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build() as HiltViewModelFactory.ViewModelFactoriesEntryPoint
        val vm = (component.hiltViewModelAssistedMap.getValue(UserReviewViewModel::class.java) as UserReviewViewModelFactory).create(type)
        val events = ArrayList<ReviewEvent>()
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        return vm to events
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

    private fun refreshWork(productId: String) =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("FetchAndUpdateUserReviewForProductFirstPage_$productId").get()

    /** Stars, recommendation and text, then send: the review is on the backend, worker 57 is queued, the screen closes. */
    private fun writeReview(productId: String, text: String): UserReviewViewModel {
        val (vm, events) = viewModel(AddToExist(productId))
        vm.onAction(ReviewAction.SetupRating(4f))
        vm.onAction(ReviewAction.SetupRecommendation(true))
        vm.onAction(ReviewAction.UpdateReviewMessage(text))
        await("the text") { vm.state.value.reviewMessage == text }
        vm.onAction(ReviewAction.HandleSendButtonClick)
        await("the save") { events.isNotEmpty() }
        assertEquals(listOf(ReviewEvent.PopWithResult(SaveStatus.SUCCESS)), events)
        return vm
    }

    @Test
    fun aReviewIsSavedOnTheBackendAndItsProductsFirstPageRefreshed() {
        writeReview("101", "  Light and fresh ")

        val review = server.api.reviews.values.single { it.productId == 101 }
        assertEquals(listOf(4, true, "Light and fresh"), listOf(review.rating, review.recommended, review.text))
        assertEquals(1, refreshWork("101").size)
        // The "got more to say?" dialog's destination resolves to its sheet, as the first commit's module pairs it.
        assertTrue(ScreenRegistry.get(UserReviewGotMoreToDialogScreen.INSTANCE) is app.screen.VelroVioScreen)
    }

    /** An own review the device doesn't hold is read from the backend into the form; the change is sent as an edit. */
    @Test
    fun editingFillsTheFormFromTheBackendAndSendsTheChange() {
        writeReview("102", "Too sticky")
        val id = server.api.reviews.values.single { it.productId == 102 }.id

        val (vm, events) = viewModel(Edit(Source.USER_REVIEW_DETAILS, "102", id))
        await("the stored review") { vm.state.value.reviewMessage == "Too sticky" }
        assertEquals(listOf(4f, true, 400 - "Too sticky".length), vm.state.value.let { listOf(it.rating, it.isRecommended, it.leftReviewMessageCharCount) })

        vm.onAction(ReviewAction.SetupRating(2f))
        vm.onAction(ReviewAction.HandleSendButtonClick)
        await("the edit") { events.isNotEmpty() }
        assertEquals(listOf(ReviewEvent.PopWithResult(SaveStatus.SUCCESS)), events)
        val review = server.api.reviews.getValue(id)
        assertEquals(listOf(2, "Too sticky", "Edited"), listOf(review.rating, review.text, review.state))
    }

    /** With the backend out of reach the screen stays open with the no-connection sheet, and nothing is queued. */
    @Test
    fun aReviewThatCannotBeSentShowsTheNoConnectionSheet() {
        val (vm, events) = viewModel(AddToExist("103"))
        vm.onAction(ReviewAction.SetupRating(5f))
        server.stop()
        vm.onAction(ReviewAction.HandleSendButtonClick)
        await("the error") { events.isNotEmpty() }
        assertEquals(listOf(ReviewEvent.ShowError(ErrorDialogType.NoConnection)), events)
        assertFalse(vm.state.value.isReviewLoading)
        assertEquals(0, refreshWork("103").size)
    }
}
