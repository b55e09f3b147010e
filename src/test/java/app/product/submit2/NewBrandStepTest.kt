/*
 * Mounts the add-brand screen directly inside MainActivity under a DialogHost and a Navigator,
 * types a brand, presses Next and checks the submit interactor's draft. The activity is only
 * created, then its content is replaced, and only after that is it taken to visible, so the app's
 * own start UI never shows. Polls pump the main looper in 50 ms steps, and the draft is read from
 * the same interactor instance the screen writes to.
 */
package app.product.submit2

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import addbrand.AddBrandScreen
import app.community.releaseStaleUiDispatcher
import app.dialog.DialogHost
import app.di.AppComponent
import app.scan.ScanViewModel
import app.screen4.AppLoaderRunner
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
 * The brand search's "add new brand" step: it opens (the step it leads on to, ProductSubmittedScreen, is a
 * registered destination: an unregistered one threw as the step composed), and the typed brand becomes the draft's.
 */
@RunWith(AppLoaderRunner::class)
class NewBrandStepTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * The property is set as the test instance is built, before the graph builds its network
     * client.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        // The process-wide WorkManager is cleared, so the next test can initialize its own.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun theNewBrandStepOpensAndKeepsTheTypedBrand() {
        releaseStaleUiDispatcher()
        val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // The default configuration is used only when no earlier step has initialized WorkManager.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        // The final checks rely on this provider returning the instance AddBrandScreen writes its
        // draft to.
        val submit = (context.generatedComponent() as AppComponent).submitProductInteractorProvider.get() as ScanViewModel
        // Only create() runs here, so setContent can replace MainActivity's content before the
        // activity starts.
        val controller = Robolectric.buildActivity(MainActivity::class.java, (context as Application).packageManager.getLaunchIntentForPackage(context.packageName)).create()
        controller.get().setContent {
            DialogHost {
                Navigator(AddBrandScreen()) { CurrentScreen() }
            }
        }
        // The activity is started only now, once the content has been replaced.
        controller.start().resume().visible()
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        rule.waitUntil(30_000) { idle(); rule.onAllNodes(hasText("Brand name")).fetchSemanticsNodes().isNotEmpty() }
        // onNode requires exactly one editable field on screen.
        rule.onNode(hasSetTextAction()).performTextInput("Acme")
        rule.waitUntil(30_000) { idle(); rule.onAllNodes(hasText("Next")).fetchSemanticsNodes().isNotEmpty() }
        // Several nodes may carry "Next", so the first is clicked.
        rule.onAllNodes(hasText("Next"))[0].performClick()
        rule.waitUntil(30_000) { idle(); submit.pendingProduct.value.brand?.name == "Acme" }
        // The brand was typed, not picked from a search result, so it has no id.
        assertEquals(null, submit.pendingProduct.value.brand?.id)
        controller.pause().stop().destroy()
    }
}
