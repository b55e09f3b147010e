package app.effects3

import app.dalmezo.DalmeZoRatingScreenState
import ingredient.match.TabState

/**
 * This returns a copy of the old state with only selectedProductTab replaced by extraArg.
 */
class StateUpdater(val extraArg: TabState, val kind: Int) : Function1<DalmeZoRatingScreenState, DalmeZoRatingScreenState> {
    // Both kinds apply the same update.
    override fun invoke(oldState: DalmeZoRatingScreenState): DalmeZoRatingScreenState {
        return when (kind) {
            0 -> oldState.copy(selectedProductTab = extraArg)
            else -> oldState.copy(selectedProductTab = extraArg)
        }
    }
}
