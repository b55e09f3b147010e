package b6

/** Stands for androidx.datastore.core.DataStore of preferences (R8 name b6.g_2): the real type. */
typealias g_2 = androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
