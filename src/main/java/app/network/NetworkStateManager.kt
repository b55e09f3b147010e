package app.network

import kotlinx.coroutines.flow.Flow

/** Whether the device is online, as a flow that emits on every change. */
interface NetworkStateManager {
    val isOnline: Flow<Boolean>

    /** Emits each time the server ends the user's session (the home screen then stops its loading state). */
    val sessionEndedFlow: Flow<Unit>
}
