/*
 * Gives app.net's response mappers a plain-call form: each function passes its argument to the
 * matching app.net extension and returns that result unchanged. The imports are aliased so no body
 * here names the function it sits in.
 */
package mapping

import app.error.AppException
import app.net.ResponseStatusKind
import app.net.statusToResult as kindOf
import app.net.toDomainError as domainError
import app.net.toErrorByCode as errorByCode
import app.net.toValidationError as validationError
import app.network.model.ErrorResponse
import app.network.model.UnprocessableErrorResponse
import io.ktor.client.statement.HttpResponse

/** The response kinds and failures of app.net's mappers, in the plain-call form NetworkApi uses. */
fun statusToResult(response: HttpResponse): ResponseStatusKind = response.kindOf()

fun toValidationError(response: UnprocessableErrorResponse): AppException = response.validationError()

fun toErrorByCode(response: ErrorResponse): AppException = response.errorByCode()

fun toDomainError(response: ErrorResponse): AppException = response.domainError()
