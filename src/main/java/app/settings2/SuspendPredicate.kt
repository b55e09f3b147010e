/*
 * Turns each preference snapshot into a single value for delegate: the entry under key is read,
 * and a null result is replaced according to mode.
 */
package app.settings2

import flow.FlowCollector
import preferences.PreferenceKey
import preferences.PreferenceReader

internal class SuspendPredicate(
    val delegate: FlowCollector<Any?>,
    val key: PreferenceKey,
    val mode: Int
) : FlowCollector<PreferenceReader> {
    override suspend fun invoke(prefs: PreferenceReader) {
        val value = prefs[key]
        // The mode selects the fallback emitted when the preference is unset
        when (mode) {
            // For example, mode 4 with no stored value emits true, while modes outside 0 to 7
            // forward null unchanged.
            0, 3, 4, 5 -> delegate.invoke(value ?: true)
            1, 2, 6 -> delegate.invoke(value ?: false)
            7 -> delegate.invoke(value ?: "")
            else -> delegate.invoke(value)
        }
    }
}
