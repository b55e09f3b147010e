package app.settings2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The value stored under [key] in each preferences snapshot of [source], an unset value replaced as
 * SuspendPredicate does for [mode] (modes 1, 2, 6: false; 0, 3, 4, 5: true; 7: "").
 */
class SetFlowFunction(
    private val source: Flow<Preferences>,
    private val key: Preferences.Key<*>,
    @JvmField val mode: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(SuspendPredicate({ collector.emit(it) }, key, mode))
    }
}
