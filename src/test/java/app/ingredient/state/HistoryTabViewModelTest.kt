/*
 * Each test writes products and scan ids through the sync coordinator's productRepository. It then
 * builds a ProductViewModel from the graph's SwitchingProvider, pushes actions, and reads state()
 * and effects(). The view model's work finishes on the main looper and on other threads, so rows()
 * and the inline loops repeatedly idle the looper and sleep for 10 ms, for at most 20 seconds.
 * historyRows() counts the recent-history table directly. That count tells whether a swipe removal
 * only hid the row, or also deleted it from the database.
 */
package app.ingredient.state

import app.screen4.AppLoaderRunner
import android.os.Looper
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.SwitchingProvider
import app.shared.ProductInfo
import app.skin.sync.SkinSyncCoordinator
import cafe.adriel.voyager.core.registry.ScreenRegistry
import navigation.HistoryTabDestination
import com.cyridex.cosmetics.OnSkinApplication
import history.HistoryItemType
import history.HistoryItemUi
import history.HistorySegment
import history.Loaded
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import product3.ProductId
import productHistory.OpenProductDetails
import productHistory.OpenScanner
import productHistory.ProductItemClick
import productHistory.ScanFirstProduct
import productHistory.SelectHistorySegment
import productHistory.ShowProductAnalyzingDialog
import productHistory.ShowSwipeToRemoveSnackBar
import productHistory.UndoSwipeToRemove
import productentity.MatchType
import productentity.ProductEntity
import productentity.ProductStatus
import java.time.Duration

/**
 * The History tab, through its view model on the app's graph and database: the scanned products show
 * newest first, a swipe removes a row with an undo that keeps it, a lapsed undo deletes it, the favourites are the
 * second segment, and a product still in the lab opens the analysing sheet instead of its page; an empty history
 * shows its empty state, whose button opens the scanner, and the last row swiped away comes back on undo.
 */
@RunWith(AppLoaderRunner::class)
class HistoryTabViewModelTest {
    /**
     * This is a getter, so each use fetches the application's component again rather than keeping
     * one from construction.
     */
    private val graph get() = ApplicationProvider.getApplicationContext<OnSkinApplication>().generatedComponent() as AppComponent

    /**
     * Only the id, status and the derived name "Cream <id>" vary; scores, images and other
     * optional fields are null or empty.
     */
    private fun product(id: String, status: ProductStatus) = ProductEntity(
        productId = id, searchId = null, name = "Cream $id", brandName = "Brand", brandId = null, categoryName = "",
        about = null, status = status, imageUrl = null, thumbnailUrl = null, isNotCosmetics = false, safetyScore = null,
        intermittentScore = null, matchType = MatchType.NONE, userRating = null,
    )

    /**
     * This polls until the state has left Loading and, when Loaded, every item is tagged with the
     * selected segment. That stops it returning a list left over from the previous segment: for
     * example, just after a switch to RECENT, items still tagged HISTORY keep it waiting. At the
     * deadline it returns whatever is there, and any type other than Loaded gives an empty list.
     */
    private fun ProductViewModel.rows(): List<HistoryItemUi> {
        val deadline = System.currentTimeMillis() + 20_000
        fun settled(): Boolean = state().value.let { state ->
            val type = state.historyItemType
            type != HistoryItemType.Loading &&
                (type !is Loaded || type.items.all { (it as HistoryItemUi).segment == state.selectedHistorySegment })
        }
        while (!settled() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return when (val type = state().value.historyItemType) {
            is Loaded -> type.items.filterIsInstance<HistoryItemUi>()
            else -> emptyList()
        }
    }

    /**
     * This counts the recent-history table with SQL, so the result does not depend on what the
     * view model shows.
     */
    private fun historyRows(): Int = (graph.onSkinDatabaseProvider.get() as RoomDatabase).openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM product_history_recent").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun historyListsScansSwipesWithUndoAndSwitchesToFavourites() = runBlocking {
        val repository = (graph.syncCoordinatorProvider.get() as SkinSyncCoordinator).productRepository
        // Product 1 is approved and product 2 is still being created; the later assertions expect
        // only the second to be flagged as in the lab.
        repository.saveProducts(listOf(product("1", ProductStatus.APPROVED), product("2", ProductStatus.CREATING)))
        repository.addScannedProductIds(listOf(ProductId("1")))
        // The pause puts the two scans in separate calls apart in time, so the expected
        // newest-first order is 2 then 1.
        Thread.sleep(5)
        repository.addScannedProductIds(listOf(ProductId("2")))
        repository.markFavorite("1")
        // Each get() builds a ProductViewModel from the graph's provider, and it loads what the
        // repository holds.
        val viewModel = SwitchingProvider(graph, 240).get() as ProductViewModel

        val rows = viewModel.rows()
        assertEquals(listOf("2", "1"), rows.map { it.itemId })
        assertTrue(rows[0].productInLab)
        assertTrue(rows[1].isFavorite)

        // The second argument is the row's in-lab flag. The in-lab row gives the analysing dialog,
        // and the approved row opens its details. The two effects are read in the order the
        // actions were pushed.
        viewModel.pushAction(ProductItemClick(rows[0].productId, true))
        viewModel.pushAction(ProductItemClick(rows[1].productId, false))
        assertEquals(ShowProductAnalyzingDialog, viewModel.effects().first())
        assertEquals(OpenProductDetails(ProductId("1")), viewModel.effects().first())

        // The swipe hides product 2 at once and raises the snackbar flag, with no deletion yet.
        viewModel.pushAction(ShowSwipeToRemoveSnackBar(rows[0]))
        assertEquals(listOf("1"), viewModel.rows().map { it.itemId })
        assertTrue(viewModel.state().value.isShowSwipeToRemoveSnackBar)
        viewModel.pushAction(UndoSwipeToRemove)
        assertEquals(listOf("2", "1"), viewModel.rows().map { it.itemId })
        // After the undo, five seconds are let pass, and the table must still hold both rows: the
        // undo cancelled the deletion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(2, historyRows())

        // This time no undo follows. Five seconds pass, and the loop then waits for the snackbar
        // flag to clear, which is when the removal is committed.
        viewModel.pushAction(ShowSwipeToRemoveSnackBar(rows[1]))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.state().value.isShowSwipeToRemoveSnackBar && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Only product 2's history row is left in the database.
        assertEquals(1, historyRows())
        assertFalse(viewModel.state().value.isShowSwipeToRemoveSnackBar)
        assertEquals(listOf("2"), viewModel.rows().map { it.itemId })

        // The RECENT segment still lists product 1, which was marked favourite, even though its
        // history row was deleted.
        viewModel.pushAction(SelectHistorySegment(HistorySegment.RECENT))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("1"), viewModel.rows().map { it.itemId })
    }

    @Test
    fun aSubmittedProductStillOnRequestShowsAsAnalyzingAndOpensTheAnalyzingSheet() = runBlocking {
        val repository = (graph.syncCoordinatorProvider.get() as SkinSyncCoordinator).productRepository
        // An ON_REQUEST product is also flagged as in the lab.
        repository.saveProducts(listOf(product("3", ProductStatus.ON_REQUEST)))
        repository.addScannedProductIds(listOf(ProductId("3")))
        val viewModel = SwitchingProvider(graph, 240).get() as ProductViewModel
        val row = viewModel.rows().single()
        assertTrue(row.productInLab)

        viewModel.pushAction(ProductItemClick(row.productId, row.productInLab))
        assertEquals(ShowProductAnalyzingDialog, viewModel.effects().first())
    }

    @Test
    fun aSecondSwipeDeletesTheFirstRemovalAndOnlyTheLastCanBeUndone() = runBlocking {
        val repository = (graph.syncCoordinatorProvider.get() as SkinSyncCoordinator).productRepository
        repository.saveProducts(listOf(product("1", ProductStatus.APPROVED), product("2", ProductStatus.APPROVED)))
        repository.addScannedProductIds(listOf(ProductId("1"), ProductId("2")))
        val viewModel = SwitchingProvider(graph, 240).get() as ProductViewModel
        val rows = viewModel.rows()
        assertEquals(2, rows.size)

        // Two swipes come before any undo, so the undo restores only the second row. The first
        // removal is committed, and the loop below waits for the table to drop to one row.
        viewModel.pushAction(ShowSwipeToRemoveSnackBar(rows[0]))
        viewModel.pushAction(ShowSwipeToRemoveSnackBar(rows[1]))
        viewModel.pushAction(UndoSwipeToRemove)
        assertEquals(listOf(rows[1].itemId), viewModel.rows().map { it.itemId })
        val deadline = System.currentTimeMillis() + 20_000
        while (historyRows() != 1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, historyRows())
        assertEquals(listOf(rows[1].itemId), viewModel.rows().map { it.itemId })
    }

    @Test
    fun aScanResultHandedToTheHistoryTabShowsTheHistoryFromTheTop() = runBlocking {
        // The tab is looked up through the screen registry; its type is HISTORY.
        val tab = ScreenRegistry.get(HistoryTabDestination) as app.tabbar.ScreenTab
        assertEquals(HistorySegment.HISTORY, tab.getType())
        val viewModel = SwitchingProvider(graph, 240).get() as ProductViewModel
        // RECENT is selected first, so a switch back to HISTORY can be observed.
        viewModel.pushAction(SelectHistorySegment(HistorySegment.RECENT))

        // onResult stores the result in HistoryTabScreen.resultState. Invoking the effects lambda
        // then consumes it: it clears the result, selects HISTORY and sets scrollToTop.
        tab.onResult(ProductInfo(ProductId("7")))
        HistoryEffectsLambda(0, viewModel).invoke(null)

        assertEquals(null, HistoryTabScreen.resultState.value)
        assertEquals(HistorySegment.HISTORY, viewModel.state().value.selectedHistorySegment)
        assertTrue(viewModel.state().value.scrollToTop)
    }

    /** No scans: the empty state, whose button opens the scanner; the only row swiped away empties it and Undo brings it back. */
    @Test
    fun anEmptyHistoryOpensTheScannerAndTheLastRowSwipedAwayComesBackOnUndo() = runBlocking {
        // This view model is built before anything is stored, so it reaches the Empty type, which
        // rows() turns into an empty list.
        val empty = SwitchingProvider(graph, 240).get() as ProductViewModel
        assertEquals(emptyList<HistoryItemUi>(), empty.rows())
        assertEquals(HistoryItemType.Empty, empty.state().value.historyItemType)
        empty.pushAction(ScanFirstProduct)
        assertEquals(OpenScanner, empty.effects().first())

        val repository = (graph.syncCoordinatorProvider.get() as SkinSyncCoordinator).productRepository
        repository.saveProducts(listOf(product("1", ProductStatus.APPROVED)))
        repository.addScannedProductIds(listOf(ProductId("1")))
        // A second view model is built after the product is stored, and its rows() wait sees the
        // one row.
        val viewModel = SwitchingProvider(graph, 240).get() as ProductViewModel
        val row = viewModel.rows().single()

        viewModel.pushAction(ShowSwipeToRemoveSnackBar(row))
        // The state is read straight after the swipe, without polling: hiding the only row gives
        // Empty at once.
        assertEquals(HistoryItemType.Empty, viewModel.state().value.historyItemType)
        viewModel.pushAction(UndoSwipeToRemove)
        assertEquals(listOf("1"), viewModel.rows().map { it.itemId })
    }
}
