package app.viewmodel

/**
 * The coroutine scope an owner launches its work in, under the name app.lifecycle3.ActivityLifecycleTracker takes it
 * (ActivityStateInitializer hands it a SupervisorJob + Main scope); the same alias as dispatch.ViewModelOwnerDispatcher.
 */
typealias ViewModelOwnerDispatcher = kotlinx.coroutines.CoroutineScope
