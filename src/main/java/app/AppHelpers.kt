package app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** Settings helpers. */
object AppHelpers {
    /** The DataStore key of this name for an on/off flag (read with a true/false fallback when unset). */
    @JvmStatic
    fun createNamedKey(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)
}
