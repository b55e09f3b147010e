package app.net

import app.error.AppException
import app.error.ServerErrorException
import app.error.UnspecifiedException
import app.dispatch4.toDomainError as toAppFailure
import app.network.model.ErrorResponse
import app.network.model.UnprocessableErrorResponse
import io.ktor.client.statement.HttpResponse

/**
 * The kind of this response by its status: 2xx success, 422 a validation error, 404 not found,
 * 429 the empty status that the remote sources report as limits exceeded, 408 and 5xx the
 * server-side kind (read with [toDomainError]), any other an error body (read with [toErrorByCode]).
 */
fun HttpResponse.statusToResult(): ResponseStatusKind = when (val code = status.value) {
    in 200..299 -> ResponseKindSuccess
    422 -> ResponseKindUnprocessable
    404 -> NotFoundKind
    429 -> EmptyStatus
    408 -> ResponseKindTimeout
    else -> if (code >= 500) ResponseKindTimeout else ErrorKind
}

/** A 422 body as one failure whose message lists each rejected field's message. */
fun UnprocessableErrorResponse.toValidationError(): AppException =
    UnspecifiedException(details.joinToString("\n") { it.message })

/**
 * A client-side error body (4xx) as the app's own failure where its detail names one (a duplicate review, a wrong
 * code, used-up limits: app.dispatch4's mapping), else a failure carrying the server's detail text.
 */
fun ErrorResponse.toErrorByCode(): AppException = toAppFailure() as AppException

/** A server-side error body (5xx, timeout) as a server error carrying the detail text. */
fun ErrorResponse.toDomainError(): AppException = ServerErrorException(details)
