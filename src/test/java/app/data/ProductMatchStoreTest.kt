/*
 * Exercises the product DAO's match tables on an in-memory Room database. Hair-lab groups and
 * their ingredients are upserted per product and group name, read back by product and group,
 * gathered under each requested product id, and replaced in place when rewritten. Skin match tags
 * are loaded only for the product ids seeded in the map. Each test instance builds its own
 * database, and it is closed after each test.
 */
package app.data

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.collection.ArrayMap
import androidx.room.Room
import app.dalmezo.IngredientRisk
import app.hair.match.ProductRenraTorGroupEntity
import app.hair.match.ProductRenraTorGroupOfIngredientsEntity
import app.hair.match.ProductRenraTorIngredientEntity
import app.match.MatchType
import app.skinmatch.ProductSkinMatchTag
import com.cyridex.database.OnSkinDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Skin match / hair match, Room side: the product page's match data is stored through ProductDao's upsert
 * adapters and read back the way the hair-lab group screen and the match tabs read it.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class ProductMatchStoreTest {
    /**
     * A field initialiser, so each test method runs on a fresh instance and gets its own empty
     * database.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OnSkinDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val dao = database.getProductDao()

    @After
    fun close() = database.close()

    /**
     * Shortens ingredient construction; the arguments are the row id, the group name, the product
     * id, the display name, the index and the risk.
     */
    private fun ingredient(id: Int, group: String, product: String, name: String, index: Int, score: IngredientRisk) =
        ProductRenraTorIngredientEntity(id, group, product, name, index, score)

    @Test
    fun hairLabGroupsComeBackWithTheirOwnIngredientsAndARefreshReplacesARow() = runBlocking {
        val hydration = ProductRenraTorGroupEntity("p1", "Hydration", "Keeps hair moist", MatchType.ITS_MATCH)
        val repair = ProductRenraTorGroupEntity("p1", "Repair", "Mends split ends", MatchType.NOT_A_MATCH)
        val other = ProductRenraTorGroupEntity("p2", "Strength", "Against breakage", MatchType.HIT_OR_MISS)
        // Two groups belong to p1 and one to p2, so the reads below can show that groups and
        // ingredients from another product are not mixed in.
        listOf(hydration, repair, other).forEach { dao.matchUpsertionAdapter3.upsert(it) }
        val glycerin = ingredient(1, "Hydration", "p1", "Glycerin", 0, IngredientRisk.NO_RISK)
        val panthenol = ingredient(2, "Hydration", "p1", "Panthenol", 1, IngredientRisk.LOW_RISK)
        val keratin = ingredient(3, "Strength", "p2", "Keratin", 0, IngredientRisk.NO_RISK)
        // Ingredients attach to a group by product id plus group name: glycerin and panthenol to
        // p1's Hydration, keratin to p2's Strength.
        listOf(glycerin, panthenol, keratin).forEach { dao.matchUpsertionAdapter4.upsert(it) }

        // Compared as a list, so the query must return glycerin (index 0) before panthenol (index
        // 1).
        assertEquals(listOf(glycerin, panthenol), dao.fetchRenraTorIngredients("p1", "Hydration"))
        // p2 has no Hydration group, so that name finds nothing under p2 even though p1 uses it.
        assertEquals(emptyList<Any>(), dao.fetchRenraTorIngredients("p2", "Hydration"))

        // Only p1 is seeded; the load fills that key's list and, as the key-set check shows, adds
        // no entry for p2.
        val groups = ArrayMap<String, ArrayList<ProductRenraTorGroupOfIngredientsEntity>>()
        groups["p1"] = ArrayList()
        dao.fetchRenraTorGroups(groups)
        // Sorted by group name so the test does not rely on the order of the groups; Repair has no
        // ingredients yet still appears, with an empty list.
        assertEquals(
            listOf(
                ProductRenraTorGroupOfIngredientsEntity(hydration, listOf(glycerin, panthenol)),
                ProductRenraTorGroupOfIngredientsEntity(repair, emptyList()),
            ),
            groups["p1"]?.sortedBy { it.group.groupName },
        )
        assertEquals(setOf("p1"), groups.keys)

        // A refreshed analysis writes the same ingredient again: the row is replaced, not doubled.
        val rescored = panthenol.copy(score = IngredientRisk.MODERATE_RISK)
        // This row has the same id, group and product as panthenol, and only its score differs;
        // the next read expects it at panthenol's place, still after glycerin.
        dao.matchUpsertionAdapter4.upsert(rescored)
        assertEquals(listOf(glycerin, rescored), dao.fetchRenraTorIngredients("p1", "Hydration"))
    }

    @Test
    fun skinMatchTagsAreLoadedForTheRequestedProductsOnly() {
        val calm = ProductSkinMatchTag("p1", "Soothing", "Calms redness", MatchType.ITS_MATCH, "Good for sensitive skin")
        val oily = ProductSkinMatchTag("p1", "Comedogenic", "May clog pores", MatchType.NOT_A_MATCH, "Not for oily skin")
        val foreign = ProductSkinMatchTag("p2", "Drying", "Contains alcohol", MatchType.HIT_OR_MISS, "Dry skin beware")
        // Two tags are stored for p1 and one for p2; p3 has none.
        listOf(calm, oily, foreign).forEach { dao.matchUpsertionAdapter1.upsert(it) }

        // p3 is seeded although it has no tags, to check that a requested product without rows
        // keeps its empty list; p2's tag is not requested.
        val tags = ArrayMap<String, ArrayList<ProductSkinMatchTag>>()
        tags["p1"] = ArrayList()
        tags["p3"] = ArrayList()
        dao.fetchSkinMatchTags(tags)

        assertEquals(setOf(calm, oily), tags["p1"]?.toSet())
        assertEquals(emptyList<Any>(), tags["p3"])
        // No key is added for p2, even though a tag exists for it.
        assertEquals(setOf("p1", "p3"), tags.keys)
    }
}
