package app.ingredient.state

import app.coroutines.FlowCollector2
import history.HistorySegment
import app.util3.AwaitAllHelper

// Maps each emitted list with settings and passes the result downstream; every kind maps the same way.
class IngredientMapCollector(
    val downstream: FlowCollector2,
    val settings: HistorySegment,
    val kind: Int
) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        // A value that is not a List fails here with ClassCastException before anything is
        // emitted.
        @Suppress("UNCHECKED_CAST")
        val mapped = AwaitAllHelper.buildHistoryItemType(
            value as List<Nothing>,
            settings
        )
        // Runs only after mapping succeeds; an exception from mapping stops the emit.
        downstream.emit(mapped)
    }
}
