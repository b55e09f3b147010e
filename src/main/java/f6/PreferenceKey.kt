package f6

import androidx.datastore.preferences.core.Preferences

/** The DataStore preferences key of this name for a value of type [T] (androidx.datastore's typed key factories). */
inline fun <reified T> PreferenceKey(name: String): Preferences.Key<T> = app.shared.AppHelpers.createNamedKey(name)
