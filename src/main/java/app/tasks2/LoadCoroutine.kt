package app.tasks2

import prefs.AppPreferences
import prefs.PreferenceWriter
import summary.toLoadResult

// Loads the list and converts it; a failing conversion becomes a failed result.
suspend fun LoadRepository.loadCoroutine() =
    listSource.loadList().mapCatching { it.toLoadResult() }

// Stores false under the preferences flag key.
suspend fun LoadRepository.resetFlagCoroutine() {
    // Throws ClassCastException if preferences is not an AppPreferences.
    val dataStore = (preferencesHolder.preferences as AppPreferences).dataStore
    val key = AppPreferences.flagKey
    l50.u1_2.D(dataStore, PreferenceWriter(false, dataStore, key, null, 0))
}
