/*
 * Produces the saved form of a list state by passing its value, cast to Iterable, to
 * CollectionsKt.l0. A value that is not Iterable throws ClassCastException.
 */
package app.actions

import app.render.BooleanState
import app.saveable.SaverScope
import kotlin.collections.CollectionsKt

object ListStateSaver : Function2<SaverScope, BooleanState<*>, Any> {
    override fun invoke(saverScope: SaverScope, state: BooleanState<*>): Any {
        // saving state.value
        return CollectionsKt.l0(state.value as Iterable<*>)
    }
}
