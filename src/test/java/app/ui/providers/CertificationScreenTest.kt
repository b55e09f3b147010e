package app.ui.providers

import app.community.releaseStaleUiDispatcher
import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.dialog.DialogHost
import app.navigation5.AllCertificationScreen
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * All certifications (job 21) from the destination the app registers, in the main activity: the sheet's content is
 * its body (the list from brands/certs), not only the sheet's header.
 */
@RunWith(AppLoaderRunner::class)
class CertificationScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun theDestinationListsTheCertifications() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        controller.get().setContent { DialogHost { Navigator(ScreenRegistry.get(AllCertificationScreen.INSTANCE)) } }
        controller.start().resume().visible()
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodes(hasText("Reef safe")).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("Contains no ingredients of animal origin.").assertExists()
        controller.pause().stop().destroy()
    }
}
