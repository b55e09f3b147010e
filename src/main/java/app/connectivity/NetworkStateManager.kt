package app.connectivity

/** The network state source under the name the home view model uses; the one interface is app.network.NetworkStateManager. */
typealias NetworkStateManager = app.network.NetworkStateManager
