/*
 * Checks on an in-memory Room database that recommendations stored under different parent products
 * are read back only for the parent bound to the query. Each one comes back paired with its
 * favourite row, or null if it has none. Recommendations and favourites are written through the
 * product DAO, then a raw query is bound and run through ProductListCallable.
 */
package app.data

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.room.Room
import app.favorite.ProductFavoriteEntity
import com.cyridex.database.OnSkinDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import recommendation2.RecommendationEntity
import recommendation2.RecommendationWithFavoriteEntity

/**
 * Recommendations, Room side: a product's alternatives are stored through ProductDao's upsert adapter and
 * read back by the product's recommendations query (ProductListCallable), each with the user's favourite entry.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class RecommendationStoreTest {

    @Test
    fun aProductsRecommendationsComeBackEachWithItsFavourite() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val dao = database.getProductDao()
            val cream = RecommendationEntity("r1", "p1", "Calm Cream", "Derma", null, false, 91, null)
            val serum = RecommendationEntity("r2", "p1", "Glow Serum", "Lumi", "https://img/r2.jpg", false, 78, 80)
            val shampoo = RecommendationEntity("r3", "p2", "Mild Shampoo", "Hairy", null, false, 65, null)
            // r1 and r2 belong to p1 and r3 to p2; the query below binds p1, so r3 must not
            // appear.
            listOf(cream, serum, shampoo).forEach { dao.upsertionAdapter6.upsert(it) }
            val liked = ProductFavoriteEntity("r2", 1_700_000_000_000)
            dao.upsertionAdapter4.upsert(liked)
            // r3 is favourited too, so its absence from the result shows the filter is by parent
            // product, not by favourite.
            dao.upsertionAdapter4.upsert(ProductFavoriteEntity("r3", 1_700_000_000_001))

            val query = h7.x_2.a("\n        SELECT * FROM recommendations\n        WHERE parent_product_id = ?\n    ", 1)
            // Binds p1 to the query's only placeholder; SQLite bind indexes start at 1.
            query.bindString(1, "p1")
            // Runs the bound query through a recommendation DAO over the same database; the result
            // is used untyped, hence the cast below.
            val rows = ProductListCallable(RecommendationDao(database), query, 0).call()

            // Sorted by product id because the query has no ORDER BY; r1 has no favourite and
            // pairs with null, while r2 pairs with its favourite.
            assertEquals(
                listOf(RecommendationWithFavoriteEntity(cream, null), RecommendationWithFavoriteEntity(serum, liked)),
                (rows as List<*>).sortedBy { (it as RecommendationWithFavoriteEntity).recommendation.productId },
            )
        } finally {
            database.close()
        }
    }
}
