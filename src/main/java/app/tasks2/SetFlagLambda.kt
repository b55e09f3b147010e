/*
 * Writes a boolean into the settings store through runInTransaction. Kind 0 uses secondFlagKey and
 * any other kind uses firstFlagKey, and SetPreferenceLambda receives the value, the store, the key
 * and mode 1 or 2 to match the branch.
 */
package app.tasks2

import app.prefs.runInTransaction
import app.settings.SettingsPreferences
import app.settingsupdate.SetPreferenceLambda

class SetFlagLambda(val owner: SettingsSyncRepository, val enabled: Boolean, val kind: Int) {
    suspend fun run() {
        val store = (owner.favoriteStore.preferences as SettingsPreferences).dataStore
        when (kind) {
            0 -> {
                val key = SettingsPreferences.secondFlagKey
                runInTransaction(store, SetPreferenceLambda(enabled, store, key, null, 1))
            }
            else -> {
                val key = SettingsPreferences.firstFlagKey
                runInTransaction(store, SetPreferenceLambda(enabled, store, key, null, 2))
            }
        }
    }
}
