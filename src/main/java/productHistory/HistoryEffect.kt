package productHistory

/**
 * One-off effects of the history tab, handled by HistoryActionHandler.
 */
sealed class HistoryEffect

data object OpenScanner : HistoryEffect()

data object ToggleCameraDialog : HistoryEffect()

data object ShowProductAnalyzingDialog : HistoryEffect()

data object ShowErrorBottomSheet : HistoryEffect()

/** Camera permission was granted: open the scanner. */
data object PermissionGrantedEffect : HistoryEffect()

/** Camera permission is missing: ask for it. */
data object RequestPermissionEffect : HistoryEffect()

/** Sent instead of opening product details when the product's hair type is asked for. */
data object HairType : HistoryEffect()
