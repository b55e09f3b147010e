package app.effects3

import app.dalmezo.DalmeZoRatingScreenState
import ingredient.match.TabState

/**
 * This returns a copy of the old state with only productMatchType (the match tab's state) replaced by extraArg.
 */
class StateUpdater(val extraArg: TabState, val kind: Int) : Function1<DalmeZoRatingScreenState, DalmeZoRatingScreenState> {
    // Both kinds apply the same update.
    override fun invoke(oldState: DalmeZoRatingScreenState): DalmeZoRatingScreenState {
        return when (kind) {
            0 -> oldState.copy(productMatchType = extraArg)
            else -> oldState.copy(productMatchType = extraArg)
        }
    }
}
