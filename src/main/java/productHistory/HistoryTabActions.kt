package productHistory

import app.shared.ProductInfo

/** The tab's pending scan result handed to the history (HistoryEffectsLambda kind 0); null once consumed. */
data class ScanResultReceived(val product: ProductInfo?) : HistoryAction()

/** The empty history's "Scan product" button. */
data object ScanFirstProduct : HistoryAction()

/** The swipe-to-remove snackbar's Undo. */
data object UndoSwipeToRemove : HistoryAction()
