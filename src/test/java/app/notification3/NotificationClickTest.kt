package app.notification3

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.SwitchingProvider
import app.history.request.RejectedRequest
import app.history.request.ScoredRequest
import app.product.GroupId
import app.product.RejectedProductClickAction
import app.product.ScoredProductClickAction
import app.product.ViralProductClickAction
import app.tasks2.ProductSyncRepository
import home.action.OpenProduct
import product3.ProductId
import stubs.backend.BackendServer
import app.screen2.HomeViewModel
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.core.notification.click.NotificationForegroundClickBroadcastReceiver
import com.cyridex.cosmetics.presentation.MainActivity
import home.action.ShowProductRatingUpdateDialog
import home.action.UiEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executor
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import product2.Rejected
import product2.Scored

/**
 * A notification's click reaches the home screen as the result it asks for. In foreground the receiver's
 * scored click opens the result dialog, and its viral product click stores the product and opens its page; a rejected request's notification tapped in background opens the app, whose
 * main view model stores the event for the home screen (which opens the history) and takes the notification down.
 */
@RunWith(AppLoaderRunner::class)
class NotificationClickTest {
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val extra = "com.cyridex.cosmetics.core.notification.click.NOTIFICATION_CLICK_ACTION_EXTRA"

    @Before
    fun workManager() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))

    @After
    fun handBackWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun homeViewModel() = SwitchingProvider(component, AppComponent.HOME_VIEW_MODEL_ID).get() as HomeViewModel

    /** The home view model's first UI event of type [T], the main looper run meanwhile. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private inline fun <reified T> HomeViewModel.next(): T {
        val event = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) { events.first { it is T } }
        var waited = 0
        while (!event.isCompleted && waited++ < 3000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { withTimeout(1_000) { event.await() } } as T
    }

    @Test
    fun foregroundScoredClickOpensTheResultDialog() {
        val home = homeViewModel()
        // The home screen listens to the click handler (through the repository's IO dispatcher) before the click comes.
        runBlocking { withTimeout(30_000) { component.notificationClickHandlerProvider.get().clickFlow.subscriptionCount.first { it > 0 } } }

        NotificationForegroundClickBroadcastReceiver()
            .onReceive(app, Intent().putExtra(extra, ScoredProductClickAction(false, GroupId(3), "42")))

        val dialog = home.next<ShowProductRatingUpdateDialog>()
        assertEquals(Scored("42"), dialog.productRatingUpdateType)
        assertEquals(setOf(RejectedRequest), home.historyInteractor.requestedLists.value)
    }

    @Test
    fun viralClickStoresTheProductWithItsDetailsAndOpensItsPage() {
        val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
        try {
            val home = homeViewModel()
            runBlocking { withTimeout(30_000) { component.notificationClickHandlerProvider.get().dismissFlow.subscriptionCount.first { it > 0 } } }

            NotificationForegroundClickBroadcastReceiver().onReceive(
                app, Intent().putExtra(extra, ViralProductClickAction(false, "101", "Brand", "Cream", "https://img.example/1.jpg", 87)),
            )

            assertEquals(OpenProduct(ProductId("101")), home.next<OpenProduct>())
            // Stored from the push, then replaced by the catalog's details.
            val stored = runBlocking { (home.productRepository as ProductSyncRepository).fetchById("101") }
            assertEquals("Hydra Boost Day Cream", stored?.name)
        } finally {
            server.stop()
            System.clearProperty("api.base.url")
        }
    }

    @Test
    fun backgroundRejectedClickOpensTheHistoryAndCancelsItsGroup() {
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifications.notify(-6992412, Notification.Builder(app, "ONSKIN_CHANNEL_ID").build())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra(extra, RejectedProductClickAction(true, GroupId(-6992412), "r-5"))

        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).create()
        val home = homeViewModel()

        assertEquals(UiEvent.NavigateHistoryScreen, home.next<UiEvent>())
        assertEquals(setOf(ScoredRequest), home.historyInteractor.requestedLists.value)
        // The handler takes the clicked group down once the event is stored.
        var waited = 0
        while (shadowOf(notifications).getNotification(-6992412) != null && waited++ < 2000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(shadowOf(notifications).getNotification(-6992412))
        controller.destroy()
    }
}
