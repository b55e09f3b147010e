package app.settings2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/**
 * The edit block of a DataStore write (the transform ProductUiUtils.runInTransaction hands to edit()): stores
 * [value] under [key] in the preferences it receives. [kind] tags the caller; every kind makes the same write.
 */
class BooleanSaveFunction(
    @JvmField val value: Boolean,
    @JvmField val dataStore: DataStore<Preferences>,
    @JvmField val key: Preferences.Key<Boolean>,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(preferences: Any?, continuation: Any?): Any? {
        (preferences as MutablePreferences)[key] = value
        return Unit
    }
}
