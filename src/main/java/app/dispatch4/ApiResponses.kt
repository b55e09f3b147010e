package app.dispatch4

import app.net.ResponseKind
import app.network.model.ErrorResponse
import app.network.model.UnprocessableErrorResponse
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.HttpResponse
import io.ktor.http.content.PartData

/**
 * The kind of a backend answer as ApiService reads it, by its HTTP status, the same split as [statusToResult]:
 * 2xx success, 404 not found, 422 a validation body, 429 used-up limits (NotCorrect), 5xx a server error body,
 * any other status a client error body (Timeout).
 */
val HttpResponse.responseType: ResponseKind
    get() {
        val code = status.value
        return when {
            code in 200..299 -> ResponseKind.Success
            code == 404 -> ResponseKind.NotFound
            code == 422 -> ResponseKind.ErrorUnprocessable
            code == 429 -> ResponseKind.NotCorrect
            code >= 500 -> ResponseKind.Error
            else -> ResponseKind.Timeout
        }
    }

/** A server error body as the call's failure. */
fun errorFailureOf(body: ErrorResponse): Throwable = body.toErrorByCode()

/** A 422 body as the call's failure. */
fun unprocessableFailureOf(body: UnprocessableErrorResponse): Throwable = body.toValidationError()

/** A client error body as the call's failure (a duplicate review, a wrong code, used-up limits, or its text). */
fun timeoutFailureOf(body: ErrorResponse): Throwable = body.toDomainError()

/** The parts of a multipart form, filled by [block] (Ktor's formData). */
fun buildFormParts(block: FormBuilder.() -> Unit): List<PartData> = formData(block)
