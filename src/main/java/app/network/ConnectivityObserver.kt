package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The device's connection as a screen reads it at a click: [monitor]'s current state, kept in [scope]. */
class ConnectivityObserver(networkStateManager: NetworkStateManager, scope: CoroutineScope) {
    @JvmField val monitor = ConnectionMonitor(networkStateManager.isOnline, scope)
}

/** The connection state, NOT_CONNECTED until [isOnline] first says otherwise. */
class ConnectionMonitor(isOnline: Flow<Boolean>, scope: CoroutineScope) {
    val state: StateFlow<ConnectionState> = isOnline
        .map { if (it) ConnectionState.CONNECTED else ConnectionState.NOT_CONNECTED }
        .stateIn(scope, SharingStarted.Eagerly, ConnectionState.NOT_CONNECTED)
}
