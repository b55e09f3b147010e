// Stands for androidx.datastore.core.DataStore of Preferences under the name the settings code uses.
package datastore

import androidx.datastore.preferences.core.Preferences

typealias DataStore = androidx.datastore.core.DataStore<Preferences>
