package app.network3

import app.error.NoNetworkException
import app.error.ServiceUnavailableException
import app.error.TooManyAttemptsException
import app.error.UnknownException
import app.net.ResponseKindError
import app.net.ResponseKindNotFound
import app.net.ResponseKindSuccess
import app.net.ResponseKindTimeout
import app.net.ResponseKindTooManyRequests
import app.net.ResponseKindUnprocessable
import app.network.model.ErrorResponse
import app.network.model.UnprocessableErrorResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Wraps DELETE calls on the shared client and turns each outcome into a Result, so callers get
 * typed failures instead of Ktor or socket exceptions.
 */
class CosmeticsRemoteSource(
    val client: HttpClient,
) {

    suspend fun fetchUserReviews(token: String): Result<Unit> = try {
        val requestKind = HttpRequestBuilder().apply {
            url("mobile/v0.2/user-reviews/")
            method = HttpMethod.Delete
            url {
                appendPathSegments(token)
            }
        }
        val response = HttpStatement(requestKind, client).execute()
        // Each response kind maps to one failure type, and only some kinds have their body decoded
        // into an error model. A body that fails to decode throws and lands in the catch below as
        // UnknownException.
        when (response.statusToResult()) {
            ResponseKindSuccess -> {
                // The body is read as Unit only to consume the response; the success result
                // carries no data.
                response.body<Unit>()
                Result.success(Unit)
            }
            ResponseKindUnprocessable -> {
                val error = response.body<UnprocessableErrorResponse>().toValidationError()
                Result.failure(error)
            }
            ResponseKindError -> {
                val error = response.body<ErrorResponse>().toErrorByCode()
                Result.failure(error)
            }
            ResponseKindNotFound -> {
                val error = ServiceUnavailableException
                Result.failure(error)
            }
            ResponseKindTimeout -> {
                val error = response.body<ErrorResponse>().toDomainError()
                Result.failure(error)
            }
            ResponseKindTooManyRequests -> {
                val error = TooManyAttemptsException
                Result.failure(error)
            }
        }
    } catch (throwable: Throwable) {
        // A host that cannot be resolved or connected to is reported as NoNetworkException. Any
        // other throwable becomes UnknownException, with an empty message when it has none.
        val error = when (throwable) {
            is UnknownHostException -> NoNetworkException
            is ConnectException -> NoNetworkException
            else -> UnknownException(throwable.message.orEmpty())
        }
        Result.failure(error)
    }

    suspend fun fetchMessages(status: Int): Result<Unit> = try {
        val requestKind = HttpRequestBuilder().apply {
            url("v1/messages/")
            method = HttpMethod.Delete
            contentType(ContentType.Application.Json)
            url {
                // The Int goes into the path as decimal text, so 5 yields "v1/messages/5".
                appendPathSegments(status.toString())
            }
        }
        val response = HttpStatement(requestKind, client).execute()
        when (response.statusToResult()) {
            ResponseKindSuccess -> {
                response.body<Unit>()
                Result.success(Unit)
            }
            ResponseKindUnprocessable -> {
                val error = response.body<UnprocessableErrorResponse>().toValidationError()
                Result.failure(error)
            }
            ResponseKindError -> {
                val error = response.body<ErrorResponse>().toErrorByCode()
                Result.failure(error)
            }
            ResponseKindNotFound -> {
                val error = ServiceUnavailableException
                Result.failure(error)
            }
            ResponseKindTimeout -> {
                val error = response.body<ErrorResponse>().toDomainError()
                Result.failure(error)
            }
            ResponseKindTooManyRequests -> {
                val error = TooManyAttemptsException
                Result.failure(error)
            }
        }
    } catch (throwable: Throwable) {
        val error = when (throwable) {
            is UnknownHostException -> NoNetworkException
            is ConnectException -> NoNetworkException
            else -> UnknownException(throwable.message.orEmpty())
        }
        Result.failure(error)
    }

}
