package productHistory

/**
 * One-off effects of the history tab, handled by HistoryActionHandler.
 */
sealed class HistoryEffect

data object OpenScanner : HistoryEffect()

data object ToggleCameraDialog : HistoryEffect()

data object ShowProductAnalyzingDialog : HistoryEffect()

data object ShowErrorBottomSheet : HistoryEffect()
