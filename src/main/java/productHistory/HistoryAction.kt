package productHistory

/**
 * User actions on the history tab.
 */
sealed class HistoryAction

data object CameraPermissionDenied : HistoryAction()

/** The history list was scrolled back to its first item. */
data object ScrolledToStart : HistoryAction()
