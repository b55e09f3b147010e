/*
 * Checks against an in-memory Room database that viewing a product twice leaves one history row
 * carrying the later timestamp. It also checks that the history handler fills maps keyed by
 * product id with each product and its favourite entry. The steps run in order: products and a
 * favourite are written first, then three history upserts, then a raw SQL read of the history
 * table, then the two relationship loads.
 */
package app.data

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.room.Room
import app.favorite.ProductFavoriteEntity
import com.cyridex.database.OnSkinDatabase
import history2.HistoryRecentEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import productentity.MatchType
import productentity.ProductEntity
import productentity.ProductStatus

/**
 * History & favourites, Room side: the history DAO (MultiTypeHandler) records a viewed product once, a
 * second view only moves its time, and each history row is given its product and, if the user kept it, its favourite.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class ProductHistoryStoreTest {

    /**
     * Builds a product entity in which only the id and name vary; the loaded products are later
     * compared with these same instances through assertEquals.
     */
    private fun product(id: String, name: String) = ProductEntity(
        id, null, name, "Derma", null, "Serum", "About it", ProductStatus.APPROVED, null, null, false, 70, 72,
        MatchType.NONE, null,
    )

    @Test
    fun aProductSeenAgainMovesUpAndEachRowGetsItsProductAndFavourite() {
        // Main-thread queries are allowed because the test calls the DAOs directly on the test
        // thread; the in-memory database disappears on close.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val history = database.getMultiTypeHandler()
            val serum = product("p1", "Glow Serum")
            val cream = product("p2", "Calm Cream")
            // Both products are inserted before any history row, so the later product lookup has
            // rows to find.
            EntityInsertAdapter(database, 24).apply { insert(serum); insert(cream) }
            val kept = ProductFavoriteEntity("p2", 1_000)
            database.getProductDao().upsertionAdapter4.upsert(kept)

            // The handler's secondary member is cast to the upsert adapter that records history;
            // the cast throws ClassCastException if that member holds another type.
            val recorder = history.secondary as EntityInsertionAdapter
            recorder.upsert(HistoryRecentEntity("p1", 100))
            recorder.upsert(HistoryRecentEntity("p2", 200))
            // The third upsert repeats p1 with a later time, so it replaces p1's row and the table
            // keeps two rows, not three.
            recorder.upsert(HistoryRecentEntity("p1", 300))
            // Raw SQL sorted newest first, so the expected list shows both the replaced timestamp
            // (300, not 100) and the order p1 then p2.
            val rows = database.query("SELECT product_id, timestamp FROM product_history_recent ORDER BY timestamp DESC", null)
                .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getLong(1) else null }.toList() }
            assertEquals(listOf("p1" to 300L, "p2" to 200L), rows)

            // Keys are seeded with null values; the loader replaces each value with its product,
            // so the seeded keys decide which products are fetched.
            val products = u0.e_2<Any?, Any?>(0).apply { put("p1", null); put("p2", null) }
            history.fetchRelationshipProduct(products)
            assertEquals(mapOf("p1" to serum, "p2" to cream), HashMap(products))
            val favourites = u0.e_2<Any?, Any?>(0).apply { put("p1", null); put("p2", null) }
            history.fetchRelationshipProductFavorite(favourites)
            // p1 was never favourited, so its entry stays null, while p2 gets the favourite stored
            // above.
            assertEquals(mapOf("p1" to null, "p2" to kept), HashMap(favourites))
        } finally {
            // Closed in finally, so a failed assertion still releases the in-memory database.
            database.close()
        }
    }
}
