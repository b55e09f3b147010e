package app.auth.error

import app.error.ApiException
import app.error.NetworkException
import app.error.ServerErrorException

/** The sign-in requests' failures, as the app's error types name them. */
typealias AuthorizationException = ApiException

/** The auth API (app.network3.NetworkApi) fails an unreachable backend with NetworkException's one instance. */
val NoConnectionException: NetworkException = NetworkException.INSTANCE

typealias ServerException = ServerErrorException
