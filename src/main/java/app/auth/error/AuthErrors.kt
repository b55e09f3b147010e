package app.auth.error

import app.error.ApiException
import app.error.NoNetworkException
import app.error.ServerErrorException

/** The sign-in requests' failures, as the app's error types name them. */
typealias AuthorizationException = ApiException

typealias NoConnectionException = NoNetworkException

typealias ServerException = ServerErrorException
