package app.dispatch4

import app.error.InvalidCodeException
import app.error.LimitsExceededException
import app.error.ProductReviewDuplicateException
import app.error.ServerErrorException
import app.error.UnspecifiedException
import app.net.EmptyStatus
import app.net.ErrorKind
import app.net.NotFoundKind
import app.net.ResponseKindSuccess
import app.net.ResponseKindTimeout
import app.net.ResponseKindUnprocessable
import app.net.ResponseStatusKind
import app.network.model.ErrorResponse
import app.network.model.UnprocessableErrorResponse
import io.ktor.client.statement.HttpResponse

/**
 * The kind of a backend answer, by its HTTP status: 2xx success, 404 not found, 422 a validation error, 429 the
 * user's limits are used up, 5xx a server error, and any other status a client error ([ResponseKindTimeout]),
 * whose error body the remote sources map with [toDomainError].
 */
fun HttpResponse.statusToResult(): ResponseStatusKind {
    val code = status.value
    return when {
        code in 200..299 -> ResponseKindSuccess
        code == 404 -> NotFoundKind
        code == 422 -> ResponseKindUnprocessable
        code == 429 -> EmptyStatus
        code >= 500 -> ErrorKind
        else -> ResponseKindTimeout
    }
}

/** The same as [statusToResult], under the name some remote sources call. */
fun HttpResponse.toResponseKind(): ResponseStatusKind = statusToResult()

/** A 422 body as a failure: each rejected field's message, one a line. */
fun UnprocessableErrorResponse.toValidationError(): Throwable =
    UnspecifiedException(details.joinToString("\n") { it.message })

fun UnprocessableErrorResponse.mapToValidationError(): Throwable = toValidationError()

/** A server error body (5xx) as a failure; the backend's detail text is kept. */
fun ErrorResponse.toErrorByCode(): Throwable =
    if (details.isBlank()) ServerErrorException.INSTANCE else ServerErrorException(details)

fun ErrorResponse.mapToAppError(): Throwable = toErrorByCode()

/**
 * A client error body (4xx) as the app's own failure where its detail names one (a duplicate review, a wrong
 * code, used-up limits), else a failure with the detail text.
 */
fun ErrorResponse.toDomainError(): Throwable = when (details) {
    ProductReviewDuplicateException.INSTANCE.message -> ProductReviewDuplicateException.INSTANCE
    InvalidCodeException.INSTANCE.message -> InvalidCodeException.INSTANCE
    LimitsExceededException.INSTANCE.message -> LimitsExceededException.INSTANCE
    else -> UnspecifiedException(details)
}

fun ErrorResponse.mapToTimeoutError(): Throwable = toDomainError()
