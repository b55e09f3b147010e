package app.network3

import app.activityref.*
import app.error.ErrorMessageFailure
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import app.model.rating.MysteryProductPushAnswerRequest
import app.model.rating.MysteryProductPushAnswerResponse
import app.net.EmptyStatus
import app.net.ErrorKind
import app.net.NotFoundKind
import app.net.ResponseKindSuccess
import app.net.ResponseKindTimeout
import app.net.ResponseKindUnprocessable
import app.network.model.ErrorResponse
import app.network.model.NetworkResponse
import app.network.model.UnprocessableErrorResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import java.net.ConnectException
import java.net.UnknownHostException

class CosmeticsRemoteSource(
    private val client: HttpClient,
) {
    /**
     * Posts an answer for the product with this id. Every outcome, including thrown exceptions,
     * comes back as a Result, so callers never need a try. Success may carry null when the
     * response has no data.
     */
    suspend fun postProduct(
        id: String,
        body: MysteryProductPushAnswerRequest?,
    ): Result<MysteryProductPushAnswerResponse?> {
        return try {
            val response = client.post {
                url("mobile/v0.2/mystery-product")
                contentType(ContentType.Application.Json)
                if (body != null) {
                    setBody(body)
                } else {
                    // With no request, a literal empty JSON object is sent, so the request still
                    // has a JSON body matching the content type.
                    setBody("{}")
                }

                url {
                    path(id)
                }
            }

            // This when has no else branch, so a new response kind will not compile until it gets
            // a branch in both methods.
            when (response.toResponseKind()) {
                ResponseKindSuccess -> Result.success(
                    response
                        .body<NetworkResponse<MysteryProductPushAnswerResponse>>()
                        .data,
                )

                ResponseKindUnprocessable -> {
                    val error = response.body<UnprocessableErrorResponse>()
                    Result.failure(error.toValidationError())
                }

                // A timeout response is still expected to carry an ErrorResponse body; a body that
                // fails to decode lands in the catch below.
                ResponseKindTimeout -> {
                    val error = response.body<ErrorResponse>()
                    Result.failure(error.toDomainError())
                }

                NotFoundKind -> Result.failure(NotFoundException)

                ErrorKind -> {
                    val error = response.body<ErrorResponse>()

                    Result.failure(error.toErrorByCode())
                }

                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        } catch (exception: Throwable) {
            // Only unknown-host and connect failures become NetworkException. Everything else,
            // decoding errors included, becomes ErrorMessageFailure, with an empty message if none
            // is present.
            when (exception) {
                is UnknownHostException, is ConnectException -> Result.failure(NetworkException)

                else -> Result.failure(ErrorMessageFailure(exception.message.orEmpty()))
            }
        }
    }

    /**
     * Same mapping as postProduct, but this one is a PUT with no body, and success carries only
     * Unit.
     */
    suspend fun trackEvent(id: String): Result<Unit> {
        return try {
            val response = client.put {
                url("mobile/v0.2/mystery-product")
                contentType(ContentType.Application.Json)
                url {
                    path(id)
                }
            }

            when (response.toResponseKind()) {
                ResponseKindSuccess -> Result.success(response.body<Unit>())

                ResponseKindUnprocessable -> {
                    val error = response.body<UnprocessableErrorResponse>()
                    Result.failure(error.toValidationError())
                }

                ResponseKindTimeout -> {
                    val error = response.body<ErrorResponse>()
                    Result.failure(error.toDomainError())
                }

                NotFoundKind -> Result.failure(NotFoundException)

                ErrorKind -> {
                    val error = response.body<ErrorResponse>()

                    Result.failure(error.toErrorByCode())
                }

                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        } catch (exception: Throwable) {
            when (exception) {
                is UnknownHostException, is ConnectException -> Result.failure(NetworkException)

                else -> Result.failure(ErrorMessageFailure(exception.message.orEmpty()))
            }
        }
    }
}
