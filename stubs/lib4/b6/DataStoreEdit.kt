package b6

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** DataStore.updateData with the edit lambda f6.c_2 (R8 names): hands on to the real edit(transform). */
@Suppress("UNCHECKED_CAST")
suspend fun DataStore<Preferences>.a(edit: f6.c_2): Preferences =
    edit(edit.transform as suspend (MutablePreferences) -> Unit)
