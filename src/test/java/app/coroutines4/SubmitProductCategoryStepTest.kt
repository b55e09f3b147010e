/*
 * Drives the product-submit flow's category step inside a real MainActivity under Robolectric,
 * against a locally started backend whose base URL reaches the app through the api.base.url system
 * property. The screen registered for Category(null, null) is composed inside DialogHost and a
 * Voyager Navigator. The test waits for the backend's categories to render, taps one, then reads
 * the pick back from the submit interactor taken from the app component. Each test instance starts
 * its own server, and stop tears down the server, the property and the WorkManager instance.
 */
package app.coroutines4

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.dialog.DialogHost
import app.di.AppComponent
import app.navigation5.Category
import app.scan.ScanViewModel
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The submit flow's category step as the app registers it for Category(null, null), the page's next step: it
 * composes with its category dialog resolved, lists the backend's categories, and a tapped one is the interactor's pick.
 */
@RunWith(AppLoaderRunner::class)
class SubmitProductCategoryStepTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Runs when the test instance is constructed, so the server is up and the property is set
     * before the test body touches the app graph.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        // Clearing the WorkManager instance makes the next test's isInitialized check fail, so
        // that test initializes WorkManager again for its own application.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun theCategoryStepListsTheCategoriesAndKeepsThePickedOne() {
        releaseStaleUiDispatcher()
        val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        // Read only after the tap: its scanQueue is where the chosen category is expected to
        // appear.
        val submit = (context.generatedComponent() as AppComponent).submitProductInteractorProvider.get() as ScanViewModel
        // Only create runs here, so setContent below replaces the activity's content before start
        // and resume compose it.
        val controller = Robolectric.buildActivity(MainActivity::class.java, (context as Application).packageManager.getLaunchIntentForPackage(context.packageName)).create()
        controller.get().setContent {
            DialogHost {
                Navigator(ScreenRegistry.get(Category(null, null))) { CurrentScreen() }
            }
        }
        controller.start().resume().visible()
        // Robolectric's main looper does not run by itself, so each poll advances it by 50 ms to
        // run posted UI and coroutine work before checking.
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        rule.waitUntil(30_000) { idle(); rule.onAllNodes(hasText("Face creams")).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText("Face creams"))[0].performClick()
        // The pick reaches the queue asynchronously; the assertion then expects exactly one entry,
        // with the category id "skin.face.cream" for the tapped label.
        rule.waitUntil(30_000) { idle(); submit.scanQueue.value.isNotEmpty() }
        assertEquals(listOf("skin.face.cream"), submit.scanQueue.value.map { it.id.value })
        // Takes the activity through the rest of its lifecycle so it does not outlive this test.
        controller.pause().stop().destroy()
    }
}
