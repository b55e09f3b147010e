package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/**
 * The app's [NetworkStateManager]: whether the device has an internet connection (the system's default network), and
 * the ends of the user's session, read from the stored user ([users], domain.UserRepository.observeLocal): each time a
 * stored user goes away (logout, account deletion) after one was there.
 */
class NetworkStateManagerImpl(
    private val context: Context,
    private val users: Flow<Any?>,
) : NetworkStateManager {

    override val isOnline: Flow<Boolean> = callbackFlow {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        fun online() = manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(online()) }
            override fun onLost(network: Network) { trySend(online()) }
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) { trySend(online()) }
        }
        trySend(online())
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    override val sessionEndedFlow: Flow<Unit> = flow {
        var signedIn = false
        users.collect { user ->
            if (signedIn && user == null) emit(Unit)
            signedIn = user != null
        }
    }
}
