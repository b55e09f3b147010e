/*
 * History action that carries the history item for the swipe-to-remove snackbar.
 */
package productHistory

import history.HistoryItemUi

data class ShowSwipeToRemoveSnackBar(
    val item: HistoryItemUi,
) : HistoryAction()
