package app.coroutine6

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.di.SwitchingProvider
import app.dialog.DialogHost
import app.navigation5.MyReviewsScreen
import app.network3.CosmeticsRemoteSource
import app.review.translation.ReviewTranslationManager
import app.review4.CreateProductUserReviewRequest
import app.screen4.AppLoaderRunner
import app.user.SyncType
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import app.community.releaseStaleUiDispatcher
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * From the destination the app registers (MyReviewsScreen, the profile tab's "My reviews"), in the main
 * activity: the user's review shows; swiped away it leaves the list with the "Review deleted" snackbar, whose Undo
 * brings it back.
 */
@RunWith(AppLoaderRunner::class)
class MyReviewsScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    private fun waitUntil(stepMillis: Long = 100, timeoutMillis: Long = 30_000, done: () -> Boolean) = rule.waitUntil(timeoutMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        done()
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aSwipedReviewLeavesWithItsSnackbarAndUndoBringsItBack() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val graph = (app as OnSkinApplication).generatedComponent() as AppComponent
        val manager = SwitchingProvider(graph, 300).get() as ReviewTranslationManager
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        controller.start().resume().visible()
        // The app start's user sync (its anonymous session) runs on after the splash: the review is written once it is stored.
        val users = graph.userRepositoryProvider.get() as domain.UserRepository
        waitUntil { !controller.get().viewModel.isLoading && runBlocking { users.getCurrentUser() }?.synchronizationType == SyncType.SYNC }
        runBlocking {
            (manager.userReviewRepository.c as CosmeticsRemoteSource).fetchUserReviews2("102", CreateProductUserReviewRequest(3, false, null, "Ok")).getOrThrow()
        }
        val id = server.api.reviews.values.single().id
        controller.get().setContent { DialogHost { Navigator(ScreenRegistry.get(MyReviewsScreen.INSTANCE)) } }
        // The list is shown again as the stored count comes in: the swipe waits for it.
        waitUntil { shown("Clear Skin Gel Cleanser") && shown("My reviews (1)") }

        // A refresh of the list under the finger can still cancel the gesture: then the row is swiped again.
        for (attempt in 1..3) {
            if (shown("Review deleted") || rule.onAllNodes(hasTestTag("my_review_$id")).fetchSemanticsNodes().isEmpty()) break
            rule.onNodeWithTag("my_review_$id").performTouchInput { swipeLeft() }
            runCatching { waitUntil(stepMillis = 1, timeoutMillis = 5_000) { shown("Review deleted") } }
        }
        // The list reloads on other threads while the undo's 4 s run on the main looper's clock: here that clock moves 1 ms a
        // step (the Compose dispatcher showing the reloaded list needs it to move; a 30 s wait stays far under 4 s of it).
        waitUntil(stepMillis = 1) { shown("Review deleted") && !shown("Clear Skin Gel Cleanser") }
        rule.onNodeWithText("Undo").performClick()
        waitUntil { shown("Clear Skin Gel Cleanser") && rule.onAllNodes(hasTestTag("my_reviews_snackbar")).fetchSemanticsNodes().isEmpty() }
        controller.pause().stop().destroy()
    }
}
