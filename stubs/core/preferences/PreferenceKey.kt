// Stands for androidx.datastore.preferences.core.Preferences.Key (of any value type) under the name the
// settings code reads preferences by.
package preferences

import androidx.datastore.preferences.core.Preferences

typealias PreferenceKey = Preferences.Key<*>
