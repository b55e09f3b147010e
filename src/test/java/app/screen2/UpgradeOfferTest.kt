/*
 * Switches an upgrade setting on in the server's remote config before launch, then starts
 * MainActivity and waits up to 30 seconds for the UPGRADE banner's view model to appear. The
 * banner is detected through its screen's view model store, not through text, since the page is
 * not Compose content.
 */
package app.screen2

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.dalmezo.BannerEntryPoint
import app.onboarding2.BannerScreen
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.androidx.AndroidScreenLifecycleOwner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * In the launched app: with Remote Config's and_upgrade_offer on at the backend stand-in, the tab host opens
 * the UPGRADE banner shortly after the start.
 */
@RunWith(AppLoaderRunner::class)
class UpgradeOfferTest {
    /**
     * This rule is used only for its waitUntil polling.
     */
    @get:Rule val rule = createEmptyComposeRule()

    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun theUpgradeOfferSettingOpensTheUpgradeBanner() {
        releaseStaleUiDispatcher()
        // This is set before the activity is built, so the configuration read during start already
        // includes the key.
        server.api.remoteConfig["and_upgrade_offer_prod"] = "true"
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

        // The banner's page is a WebView; its view model lives in the banner screen's store once it shows.
        val banner = BannerScreen(BannerEntryPoint.UPGRADE)
        // The lookup goes by a freshly made BannerScreen, so this store is the one the app uses
        // only if the two screens resolve to the same owner.
        val bannerStore = (AndroidScreenLifecycleOwner.get(banner) as ViewModelStoreOwner).viewModelStore
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The wait passes once an entry keyed by banner.key is in the store, which happens
            // after the banner has shown; otherwise it times out.
            banner.key in bannerStore.keys()
        }
        // Tearing down the activity here releases it before the After hook stops the server.
        controller.pause().stop().destroy()
    }
}
