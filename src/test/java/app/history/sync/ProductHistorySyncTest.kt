package app.history.sync

import app.screen4.AppLoaderRunner
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.cyridex.cosmetics.OnSkinApplication
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product3.SafetyScore
import stubs.backend.BackendServer

/**
 * The history sync of the tab host on the app's graph and the backend stand-in: a product the user
 * looked up whose stored row has no final score yet, while the backend's history gives it one, is a scored entry;
 * saving the scored products puts them in the recent history, and a product stored again with that score is no longer
 * a difference.
 */
@RunWith(AppLoaderRunner::class)
class ProductHistorySyncTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    private val graph = (ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent)
    private val sync = graph.historySyncProvider.get() as ProductHistorySync
    private val db = (graph.onSkinDatabase.get() as RoomDatabase).openHelper.writableDatabase

    private fun storeProduct(id: String, safety: Int?, intermittent: Int?) = db.execSQL(
        "INSERT OR REPLACE INTO product (product_id, name, brand_name, category_name, status, is_not_cosmetics, " +
            "safety_score, intermittent_score, match_type) VALUES (?, 'Cream', 'Brand', 'Face', 'APPROVED', 0, ?, ?, 'NONE')",
        arrayOf<Any?>(id, safety, intermittent),
    )

    @Test
    fun aProductScoredSinceItWasStoredIsSyncedIntoTheHistory() = runBlocking {
        (graph.syncCoordinatorProvider.get() as app.skin.sync.SkinSyncCoordinator).syncProfile().getOrThrow() // the start's user sync
        assertEquals(listOf(NoHistoryEntry), sync.computeHistoryDiff())

        // the user looks the product up (the backend keeps it in the user's history), its stored row still unscored
        (graph.apiClientProvider.get() as HttpClient).get("mobile/v0.2/products/101")
        storeProduct("101", null, null)

        val diff = sync.computeHistoryDiff()
        val scored = diff.single() as ScoredEntry
        assertEquals("101", scored.product.productId)
        assertTrue((scored.product.status as SafetyScore).let { !it.isIntermittent })

        val products = sync.syncScoredProducts(mapOf(RequestType.PRODUCT_SCORED to diff))
        assertEquals(listOf("101"), products.map { it.productId })
        db.query("SELECT product_id FROM product_history_recent").use { assertTrue(it.moveToFirst() && it.getString(0) == "101") }

        // stored with its final score, the product is no longer a difference
        val score = (scored.product.status as SafetyScore).ratingScore.productScoreValue
        storeProduct("101", score, null)
        assertEquals(listOf(NoHistoryEntry), sync.computeHistoryDiff())
    }
}
