package productHistory

/**
 * One-off effects of the history tab, handled by HistoryActionHandler.
 */
sealed class HistoryEffect

data object OpenScanner : HistoryEffect()

data object ToggleCameraDialog : HistoryEffect()

data object ShowProductAnalyzingDialog : HistoryEffect()

data object ShowErrorBottomSheet : HistoryEffect()

/** The camera was refused for good (ProductStatusLambda's case 4): the "access denied -> open settings" dialog. */
data object RequestPermissionEffect : HistoryEffect()

/*
 * The two below are effects of other versions' history view models (ProductStatusLambda, the settings'
 * SuspendStateAction), not of the set HistoryActionHandler handles, so they are no HistoryEffect.
 */

/** Camera permission was granted: open the scanner. */
data object PermissionGrantedEffect

/** Sent instead of opening product details when the product's hair type is asked for. */
data object HairType
