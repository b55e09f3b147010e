/*
 * Draws the History tab from a single State and reports every user gesture back as a
 * HistoryAction, so the tab holds no history data of its own. HistoryContent places the segment
 * tabs above a body chosen by the item type: a spinner, the empty state, nothing, or a lazy list
 * of rows. Two keyed effects turn state flags into one-off UI work: an undo snackbar, and a scroll
 * to the top that is acknowledged with ScrolledToStart. Rows in the HISTORY segment are wrapped in
 * a swipe-to-dismiss box, and a row with a flicker animation reports back one second after the
 * flicker appears.
 */
package app.ingredient.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import history.HistoryItemType
import history.HistoryItemUi
import history.HistorySegment
import history.Loaded
import kotlinx.coroutines.delay
import product.ui.AnalyzingProductUi
import product.ui.LoadedProductDetailsUi
import productHistory.HistoryAction
import productHistory.ProductFlickerAnimation
import productHistory.ProductItemClick
import productHistory.ScanFirstProduct
import productHistory.ScrolledToStart
import productHistory.SelectHistorySegment
import productHistory.ShowSwipeToRemoveSnackBar
import productHistory.State
import productHistory.UndoSwipeToRemove
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The History tab's content: the segment row (the scanned products, the favourites), then the selected
 * segment's products newest first, a spinner while they load, or, with no scanned product yet, the "scan your
 * first product" state whose button opens the scanner. A history row swiped away is removed with an undo snackbar;
 * a row whose submitted product got a result flickers once. Each user action goes to [onAction].
 */
@Composable
fun HistoryContent(modifier: Modifier, state: State, onAction: (HistoryAction) -> Unit) {
    // The host is remembered, so the snackbar in view and its queue survive recomposition; the
    // effect below and the SnackbarHost at the bottom must share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the LaunchedEffect coroutine.
    val removedMessage = stringResource(R.string.swipe_to_remove_message)
    val undoLabel = stringResource(R.string.swipe_to_remove_button)
    // The effect restarts each time the flag flips. On true it suspends until the snackbar times
    // out or its action is tapped, and only a tap sends UndoSwipeToRemove. On false it dismisses
    // any snackbar still on screen.
    LaunchedEffect(state.isShowSwipeToRemoveSnackBar) {
        if (state.isShowSwipeToRemoveSnackBar) {
            val result = snackbarHostState.showSnackbar(removedMessage, undoLabel, duration = SnackbarDuration.Short)
            if (result == SnackbarResult.ActionPerformed) onAction(UndoSwipeToRemove)
        } else {
            snackbarHostState.currentSnackbarData?.dismiss()
        }
    }
    // Keyed on a Boolean, so the effect only reruns when the value changes. Reporting
    // ScrolledToStart lets the state clear the flag; if the flag stayed true, a later scroll
    // request would not restart the effect.
    LaunchedEffect(state.scrollToTop) {
        if (state.scrollToTop) {
            listState.scrollToItem(0)
            onAction(ScrolledToStart)
        }
    }
    // A Box lets the SnackbarHost sit over the bottom of the column instead of taking a place in
    // its layout.
    Box(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // The selected index is the segment's ordinal, and the tabs are emitted in
            // HistorySegment.entries order, so tab i is always entries[i]. HISTORY gets the
            // history title and every other segment gets the favourites label.
            TabRow(selectedTabIndex = state.selectedHistorySegment.ordinal) {
                for (segment in HistorySegment.entries) {
                    Tab(
                        selected = segment == state.selectedHistorySegment,
                        onClick = { onAction(SelectHistorySegment(segment)) },
                        text = {
                            Text(
                                stringResource(
                                    if (segment == HistorySegment.HISTORY) R.string.history_toolbar_title
                                    else R.string.history_segment_favorites
                                )
                            )
                        },
                    )
                }
            }
            // Loading centres a spinner. Empty shows the scan-your-first-product state only in the
            // HISTORY segment, so an empty favourites segment shows a blank body. Error draws
            // nothing here.
            when (val itemType = state.historyItemType) {
                HistoryItemType.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                HistoryItemType.Empty -> if (state.selectedHistorySegment == HistorySegment.HISTORY) EmptyHistory(onAction)
                HistoryItemType.Error -> Unit
                is Loaded -> LazyColumn(Modifier.fillMaxSize(), state = listState) {
                    // Only HistoryItemUi entries of the loaded list are drawn. Keying by itemId
                    // keeps each row's swipe state and flicker effect attached to the same item
                    // when the list changes, so item ids must be unique within the list.
                    items(itemType.items.filterIsInstance<HistoryItemUi>(), key = { it.itemId }) { item ->
                        if (item.segment == HistorySegment.HISTORY) SwipeableHistoryRow(item, onAction) else HistoryRow(item, onAction)
                    }
                }
            }
        }
        // Drawn after the column, so the snackbar appears above the rows.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}

/** The camera permission rationale the History tab shows when the scanner can't open (common.ScreenHelpers'). */
@Composable
fun CameraPermissionDialog(visible: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, onCancel: () -> Unit) =
    common.ScreenHelpers.CameraPermissionDialog(visible, onConfirm, onDismiss, onCancel, currentComposer, 0, 0)

/**
 * The centred empty state; its only action is the button, which sends ScanFirstProduct.
 */
@Composable
private fun EmptyHistory(onAction: (HistoryAction) -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(R.drawable.ic_history_recent_empty_state), contentDescription = null)
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.history_scan_first_product_title), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.history_scan_first_product_description), style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
        Spacer(Modifier.height(20.dp))
        Button(onClick = { onAction(ScanFirstProduct) }) { Text(stringResource(R.string.history_scan_first_product_button)) }
    }
}

/**
 * Wraps a history row so it can be swiped away; favourites rows use HistoryRow directly and cannot
 * be swiped.
 */
@Composable
private fun SwipeableHistoryRow(item: HistoryItemUi, onAction: (HistoryAction) -> Unit) {
    // Any target other than Settled, in either swipe direction, reports ShowSwipeToRemoveSnackBar
    // for this item and is accepted, so the row dismisses. Moves back to Settled are accepted
    // without sending anything.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value != SwipeToDismissBoxValue.Settled) onAction(ShowSwipeToRemoveSnackBar(item))
            value != SwipeToDismissBoxValue.Settled
        },
    )
    // This background fills the space uncovered behind the row while it is being dragged.
    SwipeToDismissBox(dismissState, backgroundContent = { Box(Modifier.fillMaxSize().background(Color(0xFFE53935))) }) {
        HistoryRow(item, onAction)
    }
}

@Composable
private fun HistoryRow(item: HistoryItemUi, onAction: (HistoryAction) -> Unit) {
    // The flicker is read once so that the effect key, the delayed report and the background all
    // use the same value.
    val flicker = item.flickerAnimation
    if (flicker != null) {
        // Keyed on the flicker value, so a new flicker restarts the one-second wait. If flicker
        // turns null first, the effect leaves composition and its pending report is cancelled.
        LaunchedEffect(flicker) {
            delay(1_000)
            onAction(ProductFlickerAnimation(true, item.productId.value))
        }
    }
    // Brand and name come from loaded or analyzing product cards; any other card type shows two
    // empty texts.
    val (brand, name) = when (val card = item.productItem) {
        is LoadedProductDetailsUi -> card.brandName to card.productName
        is AnalyzingProductUi -> card.brandName to card.productName
        else -> "" to ""
    }
    Row(
        Modifier.fillMaxWidth()
            .background(if (flicker != null) Color(flicker.backgroundColor.toULong()) else MaterialTheme.colorScheme.surface)
            .clickable { onAction(ProductItemClick(item.productId, item.productInLab)) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail is preferred and the full image is the fallback; only loaded product
        // details carry images.
        val imageUrl = (item.productItem as? LoadedProductDetailsUi)?.image?.thumbnailUrl
            ?: (item.productItem as? LoadedProductDetailsUi)?.image?.imageUrl
        // Products still in the lab, and products without any image URL, show the analyzing icon
        // instead of loading a picture.
        if (item.productInLab || imageUrl == null) {
            Image(painterResource(R.drawable.ic_product_item_analyzing), contentDescription = null, modifier = Modifier.size(48.dp))
        } else {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                placeholder = painterResource(R.drawable.gallery_placeholder),
                modifier = Modifier.size(48.dp),
            )
        }
        // weight(1f) gives the texts the remaining width, which keeps the favourite icon pinned to
        // the row's end.
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(brand, style = MaterialTheme.typography.bodySmall)
            Text(name, style = MaterialTheme.typography.bodyLarge)
            if (item.productInLab) Text(stringResource(R.string.product_analyzing_dialog_title), style = MaterialTheme.typography.bodySmall)
        }
        if (item.isFavorite) Image(painterResource(R.drawable.ic_favorite_filled_no_shadow), contentDescription = null, modifier = Modifier.size(24.dp))
    }
}
