package app.reducers

import history.Loaded
import kotlinx.collections.immutable.ImmutableList
import productHistory.State

/** A History tab state update (kind 3): the rows become exactly [items]. */
class ItemsStateReducer(private val items: ImmutableList<*>, private val kind: Int) : (State) -> State {
    override fun invoke(state: State): State = when (kind) {
        3 -> state.copy(historyItemType = Loaded(items))
        else -> throw AssertionError(kind)
    }
}
