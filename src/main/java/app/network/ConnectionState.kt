package app.network

/** The device's connection state under the name some callers use; the same enum as [network.ConnectionStatus]. */
typealias ConnectionState = network.ConnectionStatus
