/*
 * Runs one of four jobs for the history screen and its view model, picked by resumeIndex: handing
 * over a delivered scan result, starting the item and segment loads, flashing updated products, or
 * restoring a removed item. The first job reads and clears HistoryTabScreen.resultState, the
 * shared slot that HistoryTabScreen.onResult writes. The other jobs read view-model state through
 * status(), current() and currentState() and write back through launch, emit and update.
 */
package app.ingredient.state

import androidx.lifecycle.viewModelScope
import app.util5.AppUtils
import app.events.EventDispatcher
import app.logging.Logger
import app.product.status.ProductUpdateStatus
import app.reducers.ItemsStateReducer
import app.theme.JsonSet
import app.util.AppHelpers
import history.HistoryItemType
import history.Loaded
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import product.ui.FlickerColors
import productHistory.ScanResultReceived

/**
 * Suspend block shared by the history tab and [ProductViewModel]; [resumeIndex] selects which job runs.
 */
class HistoryEffectsLambda(
    private val resumeIndex: Int,
    private val viewModel: ProductViewModel,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        when (resumeIndex) {
            0 -> {
                // Hands the pending tab result to the view model and clears it
                AppHelpers.tag(Logger, "HISTORY")
                HistoryTabScreen.resultState.value.toString()
                EventDispatcher.dispatchEvent()
                // The value is read when the job runs and may be null. Clearing it afterwards
                // keeps a later run from pushing the same ProductInfo again.
                viewModel.pushAction(ScanResultReceived(HistoryTabScreen.resultState.value))
                HistoryTabScreen.resultState.value = null
            }
            1 -> {
                // The two loads start as separate coroutines in viewModelScope, so neither waits
                // for the other and both end with the view model; the segment load also runs with
                // viewModel.segment added to its context.
                viewModel.viewModelScope.launch(block = LoadItemsLambda(viewModel, 0))
                viewModel.viewModelScope.launch(viewModel.segment, block = LoadSegmentLambda(viewModel))
            }
            2 -> {
                // Rejected products flash from the border colour to that colour at 10% alpha;
                // scored products do the same with the background colour; Unknown does nothing.
                when (viewModel.status()) {
                    is ProductUpdateStatus.Rejected -> {
                        viewModel.emit(
                            (viewModel.status() as ProductUpdateStatus.Rejected).ids,
                            FlickerColors(
                                JsonSet.borderColor,
                                AppUtils.alpha(0.1f, JsonSet.borderColor),
                            )
                        )
                    }

                    is ProductUpdateStatus.Scored -> {
                        viewModel.emit(
                            (viewModel.status() as ProductUpdateStatus.Scored).toProductIds(),
                            FlickerColors(
                                JsonSet.backgroundColor,
                                AppUtils.alpha(0.1f, JsonSet.backgroundColor),
                            )
                        )
                    }

                    ProductUpdateStatus.Unknown -> Unit
                }
            }
            else -> {
                // Puts the last removed item back at its former position
                if (viewModel.current() != null) {
                    when (val historyState = viewModel.currentState().historyItemType) {
                        is Loaded -> {
                            val items = historyState.items.toMutableList()
                            // The saved index must lie within 0..items.size, or add throws. For
                            // example, items [A, C] with a saved index of 1 and item B become [A,
                            // B, C].
                            items.add(viewModel.current()!!.index, viewModel.current()!!.item)
                            val loaded = Loaded(items.toPersistentList())
                            viewModel.update(HistoryStateReducer(loaded, 1))
                        }

                        HistoryItemType.Empty,
                        HistoryItemType.Error,
                        HistoryItemType.Loading -> {
                            // With no loaded list to insert into, the restored item becomes the
                            // whole list, whatever index it had.
                            val items = persistentListOf(viewModel.current()!!.item)
                            viewModel.update(ItemsStateReducer(items, 3))
                        }
                    }
                }
            }
        }
    }
}
