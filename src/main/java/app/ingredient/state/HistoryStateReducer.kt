package app.ingredient.state

import history.HistoryItemType
import productHistory.State

/** A History tab state update (kind 1): the list state becomes [itemType]. */
class HistoryStateReducer(private val itemType: HistoryItemType, private val kind: Int) : (State) -> State {
    override fun invoke(state: State): State = when (kind) {
        1 -> state.copy(historyItemType = itemType)
        else -> throw AssertionError(kind)
    }
}
