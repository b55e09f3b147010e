/*
 * Launches the whole app under Robolectric from its launcher intent and drives it by its visible
 * texts: Home, the Profile tab, then the premium item. The test passes once the PROFILE banner's
 * view model sits in that screen's store and the graph's premium interactor still reports a free
 * user. A stub backend, a WorkManager that runs work on the calling thread and an online network
 * are all set before the activity starts, and teardown resets them in turn.
 */
package app.product.submit

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.dalmezo.BannerEntryPoint
import app.di.AppComponent
import app.onboarding2.BannerScreen
import app.screen4.AppLoaderRunner
import app.steps.PremiumInteractor
import cafe.adriel.voyager.androidx.AndroidScreenLifecycleOwner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer

/**
 * From the app's start: a free user taps the Profile tab's premium item (its restore of purchases); the store
 * (no Play store here: unpaid) lists no purchase to restore, so the paywall banner (PROFILE) opens and the user stays free.
 */
@RunWith(AppLoaderRunner::class)
class ProfileRestoreTest {
    /**
     * This rule launches no activity of its own; it only queries and clicks the Compose content of
     * the activity the test builds with Robolectric.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * The server starts as the test instance is built, so the base URL property is set before the
     * activity and the graph read it.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()

    @After
    fun stop() {
        // The WorkManager instance set by the test is process-wide, so it is cleared before the
        // server goes.
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Each poll moves the main looper's clock on by 100 ms and runs what falls due, so the UI can
     * reach the condition; it fails after 30 s.
     */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    @Test
    fun thePremiumItemWithTheUnpaidStoreOpensThePaywallAndTheUserStaysFree() {
        releaseStaleUiDispatcher()
        // The executor runs each task on the calling thread, so work that screens enqueue runs at
        // once and not on a background pool.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        // Online: offline, the item shows the network error instead.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // setup() takes the activity through create, start, resume and visible.
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Home's content must show before the tab bar is used.
        waitUntil { rule.onAllNodes(hasText("Popular scans")).fetchSemanticsNodes().isNotEmpty() }

        // The click-action matcher picks the clickable node out of those carrying the title text.
        rule.onNode(hasText(app.getString(R.string.profile_toolbar_title)) and hasClickAction()).performClick()
        waitUntil { rule.onAllNodes(hasText(app.getString(R.string.settings_premium_label))).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText(app.getString(R.string.settings_premium_label)) and hasClickAction()).performClick()

        // The banner's page is a WebView; its view model lives in the banner screen's store once it shows.
        val banner = BannerScreen(BannerEntryPoint.PROFILE)
        // The lookup relies on a fresh BannerScreen(PROFILE) having the same key as the one the
        // app pushed.
        val bannerStore = (AndroidScreenLifecycleOwner.get(banner) as ViewModelStoreOwner).viewModelStore
        // A store entry under that key appears only once the banner's view model has been created.
        waitUntil { banner.key in bannerStore.keys() }
        val premium = (app.generatedComponent() as AppComponent).premiumInteractorProvider.get() as PremiumInteractor
        // getStatus suspends, so runBlocking waits for it on the test thread.
        assertFalse(runBlocking { premium.getStatus().isPremium })
        controller.pause().stop().destroy()
    }
}
