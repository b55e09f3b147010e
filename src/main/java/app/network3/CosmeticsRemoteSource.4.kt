package app.network3

import errors.DomainError
import app.error.ErrorMessageFailure
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.util.reflect.typeInfo
import java.net.ConnectException
import java.net.UnknownHostException
import mapping.statusToResult
import mapping.toDomainError
import mapping.toRejectedError
import mapping.toValidationError
import app.network.model.ErrorResponse
import app.network.model.NetworkResponse
import app.network.model.UnprocessableErrorResponse
import app.serializers2.PeltaViaProfileUpdateRequest
import app.serializers2.PeltaViaProfileUpdateResponse
import app.net.ResponseKind
import app.review4.CreateProductUserReviewRequest
import app.review4.ProductUserReviewResponse

class CosmeticsRemoteSource(
    val client: HttpClient,
) {
    suspend fun fetchUserReviews(
        productId: String,
        request: CreateProductUserReviewRequest?,
    ): Result<ProductUserReviewResponse> =
        try {
            val response = client.post {
                url("mobile/v0.2/user-reviews/")
                contentType(ContentType.Application.Json)
                if (request == null) {
                    // A null body carries no runtime type, so the declared request type is passed
                    // explicitly for the serializer to use.
                    setBody(null, typeInfo<CreateProductUserReviewRequest>())
                } else {
                    setBody(request)
                }

                url {
                    path(productId)
                }
            }
            // This runs inside the try, so a body that fails to deserialize also ends up in
            // handleFailure instead of escaping.
            handleUserReviewsResponse(response)
        } catch (t: Throwable) {
            handleFailure(t)
        }

    suspend fun fetchSkinProfile(request: PeltaViaProfileUpdateRequest?): Result<PeltaViaProfileUpdateResponse?> =
        try {
            val response = client.post {
                url("mobile/v0.2/skin-profile")
                contentType(ContentType.Application.Json)

                if (request == null) {
                    // A null body carries no runtime type, so the declared request type is passed
                    // explicitly for the serializer to use.
                    setBody(null, typeInfo<PeltaViaProfileUpdateRequest>())
                } else {
                    setBody(request)
                }
            }
            handleSkinProfileResponse(response)
        } catch (t: Throwable) {
            handleFailure(t)
        }

    private suspend fun handleUserReviewsResponse(response: HttpResponse): Result<ProductUserReviewResponse> =
        when (response.statusToResult()) {
            ResponseKind.Success -> {
                with(response) {
                    // The payload arrives wrapped in a NetworkResponse envelope; only its data is
                    // returned.
                    Result.success(call.body<NetworkResponse<ProductUserReviewResponse>>().data)
                }
            }
            ResponseKind.Error -> {
                // Error responses use the unprocessable-entity shape, while Rejected and
                // ValidationProblem read ErrorResponse.
                Result.failure(response.call.body<UnprocessableErrorResponse>().toValidationError())
            }
            ResponseKind.Rejected -> {
                Result.failure(response.call.body<ErrorResponse>().toRejectedError())
            }
            ResponseKind.NotFound -> {
                // NotFound and Timeout never read the response body.
                Result.failure(DomainError.HTTPError.ClientError.NotFoundError)
            }
            ResponseKind.ValidationProblem -> {
                Result.failure(response.call.body<ErrorResponse>().toDomainError())
            }
            ResponseKind.Timeout -> {
                Result.failure(DomainError.HTTPError.ClientError.Timeout)
            }
        }

    private suspend fun handleSkinProfileResponse(response: HttpResponse): Result<PeltaViaProfileUpdateResponse?> =
        when (response.statusToResult()) {
            ResponseKind.Success -> {
                with(response) {
                    // Success can still yield null, since the result type allows a missing
                    // profile.
                    Result.success(call.body<NetworkResponse<PeltaViaProfileUpdateResponse>>().data)
                }
            }
            ResponseKind.Error -> {
                Result.failure(response.call.body<UnprocessableErrorResponse>().toValidationError())
            }
            ResponseKind.Rejected -> {
                Result.failure(response.call.body<ErrorResponse>().toRejectedError())
            }
            ResponseKind.NotFound -> {
                Result.failure(DomainError.HTTPError.ClientError.NotFoundError)
            }
            ResponseKind.ValidationProblem -> {
                Result.failure(response.call.body<ErrorResponse>().toDomainError())
            }
            ResponseKind.Timeout -> {
                Result.failure(DomainError.HTTPError.ClientError.Timeout)
            }
        }

    // Connection problems become NoConnection; anything else keeps its message.
    private fun <T> handleFailure(t: Throwable): Result<T> =
        when (t) {
            is UnknownHostException, is ConnectException -> {
                Result.failure(DomainError.HTTPError.ClientError.NoConnection)
            }
            else -> {
                // A throwable with no message gives an empty string, never null.
                Result.failure(ErrorMessageFailure(t.message.orEmpty()))
            }
        }

}
