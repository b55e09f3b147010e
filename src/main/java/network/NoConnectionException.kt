package network

/** The no-network failure under the name the skin-profile view model matches it by (app.error.NoNetworkException). */
typealias NoConnectionException = app.error.NoNetworkException
