// Stands for the suspend lambda that androidx.datastore.preferences.core's edit() hands to updateData
// (R8 name f6.c_2): it holds the caller's transform of the MutablePreferences; b6's DataStore.a(edit) hands
// it on to the real edit().
package f6

import kotlin.coroutines.Continuation

class c_2(@JvmField val transform: Function2<*, *, *>, completion: Continuation<*>?, arity: Int)
