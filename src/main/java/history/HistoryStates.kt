package history

/*
 * History names under which other versions of the history screens (k90/UiHelpers.HistoryContent, skin/ui,
 * app/animation analytics) read the history list state and segments.
 */

/** The history list's load state. */
typealias HistoryType = HistoryItemType

/** The loaded history rows. */
typealias HistoryItems = Loaded

@JvmField
val HistoryLoading: HistoryItemType = HistoryItemType.Loading

@JvmField
val HistoryEmpty: HistoryItemType = HistoryItemType.Empty

/** Nothing to show (the list failed to load): renders nothing. */
@JvmField
val HistoryNone: HistoryItemType = HistoryItemType.Error

/** The history screen's state, and its first value before anything is loaded. */
typealias HistoryUiState = HistoryItemType

/** The history list state as app/ui/productlist reads it (Loaded when the rows are there). */
typealias HistoryState = HistoryItemType

@JvmField
val InitialHistoryState: HistoryItemType = HistoryItemType.Loading

/** What the history screen sends to its view model. */
interface HistoryAction

/** The back button was pressed. */
data object OnBackClicked : HistoryAction

/** The view model's only effect: close the history screen. */
data object HistoryClosed

/** A history tab (segment) picked by the user, for the tab analytics. */
typealias HistoryTab = HistorySegment

@JvmField
val FirstHistoryTab: HistorySegment = HistorySegment.HISTORY

@JvmField
val SecondHistoryTab: HistorySegment = HistorySegment.RECENT
