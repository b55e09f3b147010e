package app.lifecycle3

import app.item2.Analytics
import app.lifecycle.StateHolder
import app.lifecycle2.LifecycleState
import app.logging.LogSink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The app-wide activity lifecycle (the StateHolder that ActivityLifecycleObserver pushes MainActivity's created /
 * resumed / stopped states into) and its sync, which ResponseListener feeds.
 */
class LifecycleInteractor(private val stateHolder: StateHolder) {

    /** The states pushed so far, the latest first on collection. */
    @Suppress("UNCHECKED_CAST")
    val activityLifecycle: Flow<LifecycleState>
        get() = (stateHolder.state as Flow<Any?>).filterIsInstance<LifecycleState>()

    /** The last state synced (null before the first). */
    var syncedState: LifecycleState? = null
        private set

    /** Created, resumed and stopped are synced; the holder's start value is no activity state and is refused. */
    fun syncActivityLifecycle(state: LifecycleState) {
        require(state.isActive()) { "ActivityLifecycleState can't be NotInitialized" }
        Analytics.log(LogSink.instance, "LIFECYCLE")
        syncedState = state
    }
}
