package city

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** Preference keys of the selected city (read by SwitchSuspendFunction case 13). */
object CityPreferenceKeys {
    val selectedCity: Preferences.Key<String> = stringPreferencesKey("selected_city")
}
