/*
 * Immutable UI state of the history screen: the selected segment, the item type and display flags.
 */
package productHistory

import history.HistoryItemType
import history.HistorySegment

data class State(
    val isNeedToShowShimmerAnimationOnFavoriteButton: Boolean,
    val selectedHistorySegment: HistorySegment,
    val historyItemType: HistoryItemType,
    val scrollToTop: Boolean,
    val isShowSwipeToRemoveSnackBar: Boolean,
)
