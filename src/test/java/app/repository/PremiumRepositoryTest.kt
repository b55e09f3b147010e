/*
 * Runs PremiumRepository against a local BackendServer and an in-memory Room database.
 * refreshSubscription pulls the backend's subscription into the database, and
 * getSubscriptionStatus reads it back. The test checks the empty state first, then registers an
 * order through the same ApiService and refreshes again.
 */
package app.repository

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.room.Room
import app.network3.ApiService
import app.network3.anonymousToken
import app.network3.appClient
import app.serializers3.RegisterOrderRequest
import app.subscription.isExpired
import com.cyridex.database.OnSkinDatabase
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The premium status: the backend's subscription is kept in active_subscription; with none the user is not
 * premium, and an order the store could not verify (the backend keeps it pending) does not make the user premium.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class PremiumRepositoryTest {
    private val server = BackendServer.start()
    /**
     * The in-memory database starts empty for each test instance and is discarded when stop closes
     * it.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java).build()

    @After
    fun stop() {
        database.close()
        server.stop()
    }

    @Test
    fun aPendingOrderIsNotPremium() = runBlocking {
        // The order registration and both refreshes go through this one client and token, so they
        // act as the same backend user.
        val api = ApiService(appClient(server, 0, anonymousToken(server, "device-47")))
        val premium = PremiumRepository(api, database, Dispatchers.IO)

        premium.refreshSubscription()
        // With nothing stored, the expiry is Instant.MIN, the earliest possible Instant, and
        // isExpired treats that status as expired.
        assertEquals(false to Instant.MIN, premium.getSubscriptionStatus().let { it.isPremium to it.expiredDate })
        assertTrue(premium.getSubscriptionStatus().isExpired())

        api.registerAndroidSubscription(RegisterOrderRequest("GPA.1", "token-1")).getOrThrow()
        premium.refreshSubscription()
        val status = premium.getSubscriptionStatus()
        assertFalse(status.isPremium)
        // The expiry has moved past Instant.MIN, so the pending order's record reached the
        // database, yet isPremium stays false.
        assertTrue(status.expiredDate.isAfter(Instant.MIN))
    }
}
