/*
 * Calls combineProductStates with a search state, a recent list and favourite ids, and compares
 * the screen state it returns. The cases cover a found list, an empty search result, and idle with
 * and without recent products.
 */
package search2

import app.catalog.NoProductsFound
import app.catalog.NoRecentProducts
import app.catalog.ProductsByQuery
import app.catalog.ProductsByRecent
import app.productui2.ProductName
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import product3.Approved
import product3.BrandName
import product3.CategoryName
import product3.ProductId
import product3.ProductImage
import product3.ProductItem
import product3.ProductWithFavorite
import product3.Skin2

/** Manual search: the search state, recent products and favourites make the list the screen shows. */
class ProductStateCombinerTest {
    /**
     * Only the id and the name vary, so two items differ by id alone.
     */
    private fun item(id: String) = ProductItem(
        ProductId(id), BrandName("Brand"), ProductName("Cream $id"), ProductImage(null, null), null, false,
        Approved.INSTANCE, Skin2(false), null, CategoryName("Face"), null, null,
    )

    @Test
    fun foundProductsAreMarkedFavouriteByIdAndEmptyStatesHaveTheirOwnCase() = runBlocking {
        val a = item("1")
        val b = item("2")
        // Favourites match on ProductId, so only b, id "2", is marked, and the found order a, b is
        // kept.
        assertEquals(
            ProductsByQuery(arrayListOf(ProductWithFavorite(a, false), ProductWithFavorite(b, true))),
            combineProductStates(LoadedState(listOf(a, b)), emptyList(), listOf(ProductId("2"))),
        )
        // An empty loaded result gives NoProductsFound even though a recent product exists.
        assertEquals(NoProductsFound, combineProductStates(LoadedState(emptyList()), listOf(a), emptyList()))
        assertEquals(NoRecentProducts, combineProductStates(IdleState, emptyList(), emptyList()))
        // When idle, the recent products come back as they are, with no favourite marks.
        assertEquals(ProductsByRecent(listOf(a)), combineProductStates(IdleState, listOf(a), emptyList()))
    }
}
