package actions

/** Navigation effects of the history session (handled by navigation/NavigationEffect.handleSession). */
sealed interface HistoryActionUI {
    data object OpenSearch : HistoryActionUI

    data object OpenSubmit : HistoryActionUI

    data object OpenSheet : HistoryActionUI

    data object OpenDialog : HistoryActionUI

    data object CloseAll : HistoryActionUI

    /** Ends the session: hides the keyboard and clears focus. */
    data object EndSession : HistoryActionUI
}
