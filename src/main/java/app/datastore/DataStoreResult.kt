package app.datastore

/**
 * A read from the app's DataStore: empty when nothing is stored under the key
 * (app.tasks2.SuspendMapper kind 4 tells an empty read from any other).
 */
sealed interface DataStoreResult<out T>

data object DataStoreEmpty : DataStoreResult<Nothing>
