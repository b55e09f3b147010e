package app.sync2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * The startup flags' local store: the delegate of StartupConfigHolder's startupLocalDataSource, whose three
 * boolean flags StartupConfigSync writes (kinds 0, 2, 3) and reads (kind 1; an unset flag reads false).
 */
class AppComponent(@JvmField val dataStore: DataStore<Preferences>) {
    companion object {
        @JvmField val primaryFlagKey: Preferences.Key<Boolean> = booleanPreferencesKey("startup_primary_flag")
        @JvmField val secondaryFlagKey: Preferences.Key<Boolean> = booleanPreferencesKey("startup_secondary_flag")
        @JvmField val tertiaryFlagKey: Preferences.Key<Boolean> = booleanPreferencesKey("startup_tertiary_flag")
    }
}
