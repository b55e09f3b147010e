package network

/** Whether the device currently has a network connection. */
enum class ConnectionStatus { CONNECTED, NOT_CONNECTED }
