package app.steps

import app.screen4.AppLoaderRunner
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.premium2.PremiumStatus
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.database.OnSkinDatabase
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/**
 * The premium interactor as the app's graph builds it (id 180: PremiumInteractorImpl over the backend's subscription): the user is
 * unpaid until the backend keeps an active subscription whose period has not ended, and the product scans and
 * searches are counted.
 */
@RunWith(AppLoaderRunner::class)
class PremiumInteractorTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private val context = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val graph get() = context.generatedComponent() as AppComponent
    private val interactor get() = graph.premiumInteractorProvider.get() as PremiumInteractor

    /** The test's own stand-in for the backend's answer: one stored subscription row. */
    private fun storeSubscription(status: String, endsIn: Duration) {
        val database = (graph.onSkinDatabase.get() as OnSkinDatabase).openHelper.writableDatabase
        database.execSQL("DELETE FROM active_subscription")
        database.execSQL(
            "INSERT INTO active_subscription (is_premium, status, provider, end_period) VALUES (?, ?, NULL, ?)",
            arrayOf<Any>(if (status == "ACTIVE") 1 else 0, status, Instant.now().plus(endsIn).toEpochMilli()),
        )
    }

    @Test
    fun premiumOnlyWhileTheBackendKeepsAnActiveSubscription() = runBlocking {
        (graph.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow() // the start's user sync
        val interactor = interactor
        assertEquals(PremiumStatus(false, false), interactor.getStatus())

        storeSubscription("ACTIVE", Duration.ofDays(7))
        assertEquals(PremiumStatus(true, false), interactor.getStatus())
        assertEquals(true, interactor.isPremium().first())

        storeSubscription("ACTIVE", Duration.ofDays(-1))
        assertEquals(false, interactor.isPremium().first())

        // The backend has no subscription for this device: a refresh drops the stored one.
        storeSubscription("ACTIVE", Duration.ofDays(7))
        interactor.refreshPremiumStatus()
        assertEquals(PremiumStatus(false, false), interactor.getStatus())
    }

    @Test
    fun scansAndSearchesAreCounted() = runBlocking {
        val interactor = interactor
        interactor.increaseProductScanCount()
        interactor.increaseProductScanCount()
        interactor.incrementProductsSearchCount()
        val counts = context.getSharedPreferences("premium_limits", Context.MODE_PRIVATE)
        assertEquals(listOf(2, 1), listOf("product_scan_count", "products_search_count").map { counts.getInt(it, 0) })
    }
}
