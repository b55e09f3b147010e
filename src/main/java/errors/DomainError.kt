package errors

import app.error.AppException

/** Failures of a request that carry no body: a missing resource, a timeout or no connection. */
sealed class DomainError(message: String) : AppException(message) {
    sealed class HTTPError(message: String) : DomainError(message) {
        sealed class ClientError(message: String) : HTTPError(message) {
            data object NotFoundError : ClientError("Not Found")
            data object Timeout : ClientError("Timeout")
            data object NoConnection : ClientError("Internet connection error")
        }
    }
}
