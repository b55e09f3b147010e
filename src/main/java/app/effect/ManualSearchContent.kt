/*
 * Renders the manual product search screen and reacts to its one-off events. ScanStateContent
 * draws the field row, the scan and camera buttons and a body chosen by state.searchType. It turns
 * every tap into a ManualSearchAction passed to onAction, and uses SearchProductRow for each
 * product line. ObserveScreenEffects collects the ManualSearchEvent flow, pushes registered
 * screens on the current navigator, and keeps a local failed flag that shows a retry dialog.
 * Nothing here keeps the query or the list: both are read from state on each composition.
 */
package app.effect

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.list.EmptyState
import app.list.HeaderItem
import app.list.LoadingState
import app.list.NoResultsState
import app.list.QueryProduct
import app.list.RecentHeader
import app.list.RecentProduct
import app.list.SearchCategory
import app.list.SearchItemsState
import app.list.SearchProductUi
import app.navigation5.ProductScreen
import app.navigation5.RecognitionCameraScreen
import app.productsearch.State
import app.ui.base.BackClick
import app.ui.base.ClearHistory
import app.ui.base.ClearQuery
import app.ui.base.ManualSearchAction
import app.ui.base.ManualSearchEvent
import app.ui.base.NavigateBack
import app.ui.base.NavigateToCamera
import app.ui.base.NavigateToProduct
import app.ui.base.NavigateToScan
import app.ui.base.OpenCamera
import app.ui.base.ProductClick
import app.ui.base.ProductFavoriteClick
import app.ui.base.RemoveFromRecentClick
import app.ui.base.Retry
import app.ui.base.ScanClick
import app.ui.base.ShowMessage
import app.ui.base.UpdateSearchQuery
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.LocalNavigator
import kotlinx.coroutines.flow.Flow
import recognition.text.CameraType
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/*
 * The manual product search screen's content (ManualSearchScreen shows it): the search field with its back,
 * clear, scan and photo buttons, and the list the search state renders (the recent products under their header, the
 * products found, loading, none), a found product with its favourite button, a recent one with its remove button.
 */

/** The whole search UI for [state]; every tap goes to [onAction]. */
@Composable
fun ScanStateContent(state: State, onAction: (ManualSearchAction) -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The back button only sends BackClick and does not pop the navigator itself; onBack
            // runs only when ObserveScreenEffects receives a NavigateBack event.
            TextButton(onClick = { onAction(BackClick) }) { Text(stringResource(R.string.manual_search_back)) }
            // The field shows state.input and reports each edit as UpdateSearchQuery without
            // holding its own text, so a typed character appears only once a new state carries it
            // back.
            OutlinedTextField(
                value = state.input,
                onValueChange = { onAction(UpdateSearchQuery(it)) },
                modifier = Modifier.weight(1f).testTag("manual_search_field"),
                placeholder = { Text(stringResource(R.string.manual_search_hint)) },
                singleLine = true,
            )
            // The clear button exists only while the input is non-empty, so an empty query shows
            // no clear button.
            if (state.input.isNotEmpty()) {
                TextButton(onClick = { onAction(ClearQuery) }) { Text(stringResource(R.string.manual_search_clear_query)) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Scan and camera are separate actions; their events NavigateToScan and
            // NavigateToCamera open the same recognition screen in BARCODE and PHOTO mode.
            TextButton(onClick = { onAction(ScanClick) }) { Text(stringResource(R.string.manual_search_scan)) }
            TextButton(onClick = { onAction(OpenCamera) }) { Text(stringResource(R.string.manual_search_camera)) }
        }
        // The three loading, empty and no-results states are matched by equality against their
        // INSTANCE objects, and SearchItemsState by type; any other value renders no body.
        when (val searchType = state.searchType) {
            LoadingState.INSTANCE -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            EmptyState.INSTANCE -> Text(stringResource(R.string.manual_search_no_recent))
            NoResultsState.INSTANCE -> Text(stringResource(R.string.manual_search_no_results))
            is SearchItemsState -> LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Items that are not HeaderItem are dropped before rendering. Compose requires
                // each key to be unique within a lazy list, so two items with the same id would
                // throw here.
                items(searchType.searchItems.filterIsInstance<HeaderItem>(), key = { it.id }) { item ->
                    when (item) {
                        is RecentHeader -> Row(verticalAlignment = Alignment.CenterVertically) {
                            // The weight on the title pushes the clear-history button to the row's
                            // end.
                            Text(stringResource(R.string.manual_search_recent_title), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                            TextButton(onClick = { onAction(ClearHistory) }) { Text(stringResource(R.string.manual_search_clear_history)) }
                        }
                        is RecentProduct -> SearchProductRow(item.product, SearchCategory.RECENT_PRODUCT, onAction)
                        is QueryProduct -> SearchProductRow(item.product, SearchCategory.QUERY_PRODUCT, onAction)
                    }
                }
            }
            // Idle (nothing read yet) and not loaded show only the field.
            else -> Unit
        }
    }
}

/** One product of the list: name and brand (opens the product), its favourite button when found, remove when recent. */
@Composable
private fun SearchProductRow(product: SearchProductUi, category: SearchCategory, onAction: (ManualSearchAction) -> Unit) {
    // The whole row opens the product; ProductClick carries the category so the handler can tell a
    // recent tap from a found one. The buttons inside handle their own clicks.
    Row(
        Modifier.fillMaxWidth().clickable { onAction(ProductClick(product.id, category)) }.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column takes the width the buttons leave, so a long name wraps instead of
        // pushing the button off the row.
        Column(Modifier.weight(1f)) {
            Text(product.productName, style = MaterialTheme.typography.bodyLarge)
            Text(product.brandName, style = MaterialTheme.typography.bodySmall)
        }
        // A found product's favourite state is known (ProductStateCombiner marks it); a recent one's is not (false).
        if (category == SearchCategory.QUERY_PRODUCT) TextButton(onClick = { onAction(ProductFavoriteClick(product.id)) }) {
            // The label follows product.isFavorite as the state reports it; the button only sends
            // ProductFavoriteClick and never flips the flag locally.
            Text(stringResource(if (product.isFavorite) R.string.manual_search_unfavorite else R.string.manual_search_favorite))
        }
        // The two button checks depend on the category and cannot both hold, so each row shows at
        // most one button.
        if (category == SearchCategory.RECENT_PRODUCT) {
            TextButton(onClick = { onAction(RemoveFromRecentClick(product.id)) }) {
                Text(stringResource(R.string.manual_search_remove_recent))
            }
        }
    }
}

/**
 * Handles the view model's one-off events: back, open a product, the barcode scan or the photo camera, and a failed
 * search (a dialog whose button searches again, [onAction] Retry; a message without an error is a toast).
 */
@Composable
fun ObserveScreenEffects(events: Flow<ManualSearchEvent>, onBack: () -> Unit, onAction: (ManualSearchAction) -> Unit) {
    // The navigator can be null, and each push uses a safe call, so navigation events are skipped
    // when there is no navigator.
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    // The flag is kept with remember rather than rememberSaveable, so it survives recomposition
    // but not a configuration change.
    var failed by remember { mutableStateOf(false) }
    // Keyed on the flow instance, the collection restarts only when a different events flow is
    // passed in.
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                NavigateBack -> onBack()
                is NavigateToProduct -> navigator?.push(ScreenRegistry.get(ProductScreen(event.productId)))
                NavigateToScan -> navigator?.push(ScreenRegistry.get(RecognitionCameraScreen(CameraType.BARCODE)))
                NavigateToCamera -> navigator?.push(ScreenRegistry.get(RecognitionCameraScreen(CameraType.PHOTO)))
                is ShowMessage -> if (event.exception != null) {
                    failed = true
                } else if (event.message != null) {
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    // The dialog stays until dismissed or confirmed. Dismissing only clears the flag, while
    // confirming clears it and sends Retry, so only the button searches again.
    if (failed) {
        AlertDialog(
            onDismissRequest = { failed = false },
            title = { Text(stringResource(R.string.error_smth_went_wrong_title)) },
            text = { Text(stringResource(R.string.error_smth_went_wrong_description)) },
            confirmButton = {
                TextButton(onClick = {
                    failed = false
                    onAction(Retry)
                }) { Text(stringResource(R.string.error_smth_went_wrong_button)) }
            },
        )
    }
}
