package productHistory

/**
 * User actions on the history tab.
 */
sealed class HistoryAction

data object CameraPermissionDenied : HistoryAction()
