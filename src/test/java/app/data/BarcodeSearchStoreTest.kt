/*
 * Stores three products in an in-memory Room database, one under each of two search ids and one
 * with no search id. DataHolder.populateProducts then fills a map keyed by search id. A requested
 * key gets only the products stored under it, a key with no stored products keeps its empty list,
 * and no key is added for a search that was not requested.
 */
package app.data

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.room.Room
import com.cyridex.database.OnSkinDatabase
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
 * Barcode scan, Room side: the products a barcode search found are stored under the search's id, and
 * DataHolder hands each requested search its own products (a product of another search or of none is left out).
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class BarcodeSearchStoreTest {

    private fun product(id: String, searchId: String?, name: String) = ProductEntity(
        id, searchId, name, "Derma", 3, "Face cream", null, ProductStatus.APPROVED, null, null, false, 88, null,
        MatchType.SKIN, 4.5,
    )

    @Test
    fun aSearchGetsTheProductsFoundForIt() {
        // allowMainThreadQueries is needed because the test thread calls the DAO directly.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val found = product("p1", "4006381333931", "Calm Cream")
            val other = product("p2", "5000112548167", "Glow Serum")
            val browsed = product("p3", null, "Mild Shampoo")
            val products = EntityInsertAdapter(database, 24)
            listOf(found, other, browsed).forEach { products.insert(it) }

            val bySearch = u0.e_2<String, ArrayList<ProductEntity>>(0)
            // The map is preloaded with one search that has a stored product and one that has
            // none; only these keys are filled.
            bySearch["4006381333931"] = ArrayList()
            bySearch["0000000000000"] = ArrayList()
            DataHolder(database).populateProducts(bySearch)

            assertEquals(listOf(found), bySearch["4006381333931"])
            assertEquals(emptyList<ProductEntity>(), bySearch["0000000000000"])
            // A size of 2 shows that the other stored search id was not added as a key.
            assertEquals(2, bySearch.size)
        } finally {
            database.close()
        }
    }
}
