/*
 * Verifies with an in-memory Room database that the product DAO fills a map of product id to
 * ingredient list by following junction rows. A shared ingredient lands under every product that
 * links it, and a product with no links keeps an empty list. Ingredients are inserted first, then
 * the junction rows, then the map is seeded and loaded.
 */
package app.data

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.collection.ArrayMap
import androidx.room.Room
import app.ingredients.model.IngredientEntity
import app.ingredients.model.ScientificSourcesEntity
import com.cyridex.database.OnSkinDatabase
import entity.AddProductAndIngredientsEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Product details, Room side: a product's ingredients are linked to it through product_and_ingredients, and
 * ProductDao gives each product its own ingredients with their score, sources and tags (one ingredient can be shared).
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class ProductIngredientsStoreTest {

    @Test
    fun eachProductGetsItsOwnIngredientsThroughTheJunction() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val dao = database.getProductDao()
            val water = IngredientEntity(1, "Aqua", 0, 1, null, "AQUA", null, null)
            // The paraben carries a source and a tag list, so the comparison also covers
            // list-valued columns being stored and read back.
            val paraben = IngredientEntity(2, "Methylparaben", 1, 7, "Preservative", "METHYLPARABEN",
                listOf(ScientificSourcesEntity("https://source.example/1")), listOf("endocrine disruption"))
            val ingredients = EntityInsertAdapter(database, 29)
            listOf(water, paraben).forEach { ingredients.insert(it) }
            // These junction rows link p1 to ingredients 1 and 2 and link p2 to ingredient 1 only,
            // so ingredient 1 (water) is the shared one.
            dao.upsertionAdapter3.upsert(AddProductAndIngredientsEntity("p1", 1))
            dao.upsertionAdapter3.upsert(AddProductAndIngredientsEntity("p1", 2))
            dao.upsertionAdapter3.upsert(AddProductAndIngredientsEntity("p2", 1))

            // Only seeded keys are filled; p3 has no junction rows and is seeded to check that it
            // stays an empty list rather than being dropped or set to null.
            val byProduct = ArrayMap<String, ArrayList<IngredientEntity>>()
            byProduct["p1"] = ArrayList()
            byProduct["p2"] = ArrayList()
            byProduct["p3"] = ArrayList()
            dao.fetchProductIngredients(byProduct)

            // Compared as sets, so the test does not depend on the order of p1's two ingredients.
            assertEquals(setOf(water, paraben), byProduct["p1"]?.toSet())
            assertEquals(listOf(water), byProduct["p2"])
            assertEquals(emptyList<IngredientEntity>(), byProduct["p3"])
        } finally {
            database.close()
        }
    }
}
