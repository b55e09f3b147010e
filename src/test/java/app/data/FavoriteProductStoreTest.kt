package app.data

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.collection.ArrayMap
import androidx.room.EntityUpsertionAdapter
import androidx.room.Room
import app.favorite.ProductFavoriteEntity
import app.favorite.ProductWithFavoriteEntity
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
 * Favourites, Room side: a stored product is marked favourite through the product DAO's favourite upsert;
 * marking it again updates the row's time instead of failing on its key, and the product DAO loads each requested
 * product with its favourite entry (none for a product that is not a favourite).
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class FavoriteProductStoreTest {

    private fun product(id: String) = ProductEntity(
        id, null, "Cream $id", "Brand", 3, "Face", null, ProductStatus.APPROVED, null, null, false, 80, null,
        MatchType.NONE, 4.5,
    )

    @Test
    fun favouriteUpsertUpdatesItsTimeAndLoadsWithTheProduct() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            @Suppress("UNCHECKED_CAST")
            val products = database.getDataCoordinator().second as EntityUpsertionAdapter<Any>
            products.upsert(product("p1"))
            products.upsert(product("p2"))
            val dao = database.getProductDao()
            dao.upsertionAdapter4.upsert(ProductFavoriteEntity("p1", 1_000))
            dao.upsertionAdapter4.upsert(ProductFavoriteEntity("p1", 2_000))

            val loaded = ArrayMap<String, ProductWithFavoriteEntity?>()
            loaded.put("p1", null)
            loaded.put("p2", null)
            dao.fetchProductsWithFavorite(loaded)

            assertEquals(ProductWithFavoriteEntity(product("p1"), ProductFavoriteEntity("p1", 2_000)), loaded["p1"])
            assertEquals(ProductWithFavoriteEntity(product("p2"), null), loaded["p2"])
        } finally {
            database.close()
        }
    }
}
