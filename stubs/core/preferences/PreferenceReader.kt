// Stands for androidx.datastore.preferences.core.Preferences (a read-only snapshot) under the name the settings
// code reads it by; read(key) is Preferences.get.
package preferences

import androidx.datastore.preferences.core.Preferences

typealias PreferenceReader = Preferences

fun <T> Preferences.read(key: Preferences.Key<T>): T? = this[key]
