package coroutine2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The preferences file that [MysteryProductStore] keeps the mystery game's flags in (one per process). */
val Context.mysteryProductDataStore: DataStore<Preferences> by preferencesDataStore(name = "mystery_product")
