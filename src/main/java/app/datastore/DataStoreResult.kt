@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.datastore

// androidx.datastore.core's read states under the app-like names app.tasks2.SuspendMapper (kind 4) uses: the
// real types, as stubs/lib4/b6/state.kt gives them under their R8 names.

/** androidx.datastore.core.State: a DataStore's current read state. */
typealias DataStoreResult<T> = androidx.datastore.core.State<T>

/** androidx.datastore.core.UnInitialized: nothing has been read yet. */
typealias DataStoreEmpty = androidx.datastore.core.UnInitialized
