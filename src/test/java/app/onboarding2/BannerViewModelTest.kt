package app.onboarding2

import app.screen4.AppLoaderRunner
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsEvent
import app.async.BannerManager
import app.billing.LocalBillingManager
import app.dalmezo.BannerEntryPoint
import app.di.AppComponent
import app.dialogs.DialogEvent
import app.dialogs.OnWebCallbackAction
import app.dialogs.PopWithResult
import app.skinhelper3.BannerResult
import app.ui.action.BannerScreenShow
import app.ui.action.PurchaseWebAction
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import local.analytics.LocalAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import cafe.adriel.voyager.core.registry.ScreenRegistry
import app.navigation5.BannerScreen as BannerDestination
import org.junit.After
import org.junit.Before
import org.junit.Test
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The banner screen's view model as the app's graph builds it (bannerViewModel), on the screen the banner
 * destination resolves to. The LIMITS banner shows the
 * bundled page when Remote Config names no banner archive, its show and close are tracked with the banner id and
 * placement, and back closes it without purchase; a purchase with no store (billing answers unpaid) buys nothing
 * and leaves the banner open (the billing flow gets the activity on screen).
 */
@RunWith(AppLoaderRunner::class)
class BannerViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val component = app.generatedComponent() as AppComponent
    private lateinit var viewModel: BannerViewModel

    /** WorkManager first, as the app's start sets it up (App Startup is one per process: the start's own test runs it). */
    @Before
    fun initialize() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        viewModel = bannerViewModel(BannerEntryPoint.LIMITS, component, SavedStateHandle())
    }

    /** Hands WorkManager back, so that the next test's App Startup can initialize it again. */
    @After
    fun release() = androidx.work.impl.WorkManagerImpl.setDelegate(null)

    private fun idleUntilLoaded() {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value.urlToLoad != null) return
            Thread.sleep(20)
        }
    }

    @Test
    fun limitsBannerShowsTheBundledPageTracksShowAndCloseAndClosesOnBack() {
        assertTrue(ScreenRegistry.get(BannerDestination(BannerEntryPoint.LIMITS)) is BannerScreen)
        idleUntilLoaded()
        assertEquals("https://appassets.androidplatform.net/assets/banner/common/index.html", viewModel.state.value.urlToLoad)

        viewModel.onAction(OnWebCallbackAction(BannerScreenShow("limits_v2")))
        viewModel.onAction(DialogEvent.BackPressed)
        shadowOf(Looper.getMainLooper()).idle()

        val analytics = (component.provider41.get() as BannerManager).bannerTracker as LocalAnalytics
        val ids = mapOf("banner_id" to "limits_v2", "placement_id" to "limits")
        assertEquals(listOf(AnalyticsEvent("show_banner", ids), AnalyticsEvent("tap_close_banner", ids)), analytics.events.toList())
        assertEquals(PopWithResult(BannerResult.CLOSED_WITHOUT_PURCHASE), runBlocking { withTimeout(2000) { viewModel.events.first() } })
    }

    @Test
    fun purchaseWithNoStoreBuysNothingAndTheBannerStays() {
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        idleUntilLoaded()
        viewModel.onAction(OnWebCallbackAction(PurchaseWebAction("onskin.android.sub.1w_5")))
        shadowOf(Looper.getMainLooper()).idle()

        val billing = component.googleBillingServiceProvider.get() as LocalBillingManager
        assertNull(runBlocking { billing.getPurchaseData() })
        // The purchase flow is launched over the activity on screen (it stopped there while the billing's holder was empty).
        assertSame(activity, (billing as app.billing.LocalBillingManagerImpl).billingManager.activityProvider.activity)
        assertNull(runBlocking { withTimeoutOrNull(300) { viewModel.events.first() } })
    }
}
