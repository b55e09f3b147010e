package app.network3

import app.cosmetics.product.ProductOnRequestResponse
import app.error.ErrorMessageFailure
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import app.net.EmptyStatus
import app.net.ErrorKind
import app.net.NotFoundKind
import app.net.ResponseKindSuccess
import app.net.ResponseKindTimeout
import app.net.ResponseKindUnprocessable
import app.network.mapper.statusToResult
import app.network.mapper.toDomainError
import app.network.mapper.toErrorByCode
import app.network.mapper.toValidationError
import app.network.model.ErrorResponse
import app.network.model.NetworkResponse
import app.network.model.UnprocessableErrorResponse
import app.product.update.UpdateProductRequest
import app.serializers.GetCommunityMostPopularMessagesResponse
import app.serializers.PostCommunityAddMessageRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Wraps HTTP calls and returns every outcome as a Result; no failure is thrown to the caller.
 */
class CosmeticsRemoteSource(val client: HttpClient) {
    suspend fun sendMessage(
        id: Int,
        message: PostCommunityAddMessageRequest
    ): Result<GetCommunityMostPopularMessagesResponse> {
        return try {
            val response = client.request("v1/messages/") {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                setBody(message)
                // The id goes in the query string as "id", apart from the JSON body.
                url { parameters.append("id", id.toString()) }
            }
            // Each response kind is read into its own body type
            when (response.statusToResult()) {
                // Success bodies come in a NetworkResponse envelope, and only its data is
                // returned.
                ResponseKindSuccess -> {
                    Result.success(
                        response.call
                            .body<NetworkResponse<GetCommunityMostPopularMessagesResponse>>()
                            .data
                    )
                }
                ResponseKindUnprocessable -> {
                    val error = response.call.body<UnprocessableErrorResponse>()
                    Result.failure(error.toValidationError())
                }
                ErrorKind -> {
                    val error = response.call.body<ErrorResponse>()
                    Result.failure(error.toErrorByCode())
                }
                // Not-found reads no body and returns the shared NotFoundException object.
                NotFoundKind -> {
                    Result.failure(NotFoundException)
                }
                ResponseKindTimeout -> {
                    val error = response.call.body<ErrorResponse>()
                    Result.failure(error.toDomainError())
                }
                // EmptyStatus is reported as LimitsExceededException, and no body is read.
                EmptyStatus -> {
                    Result.failure(LimitsExceededException)
                }
            }
        } catch (throwable: Throwable) {
            // UnknownHostException and ConnectException become NetworkException; every other
            // throwable, including body-parsing errors, becomes ErrorMessageFailure.
            Result.failure(when (throwable) {
                is UnknownHostException,
                is ConnectException -> NetworkException
                else -> {
                    // A null exception message becomes an empty string, so the failure always has
                    // non-null text.
                    ErrorMessageFailure(throwable.message.orEmpty())
                }
            })
        }
    }

    suspend fun uploadProductRequest(
        productId: String,
        body: UpdateProductRequest,
        imageBytes: ByteArray,
        imagePreview: Map<String, Any>
    ): Result<ProductOnRequestResponse> {
        return try {
            val responseApi = client.request("mobile/v0.2/products/requests/$productId") {
                method = HttpMethod.Put
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            // This part carries body.toString(), so its text follows whatever
                            // UpdateProductRequest.toString() produces.
                            append("request", body.toString())
                            append("image", imageBytes, Headers.build {
                                // Each preview entry becomes a header on the image part, with the
                                // value turned to text by toString().
                                imagePreview.forEach { (key, value) -> append(key, value.toString()) }
                            })
                        }
                    )
                )
            }

            // Status handling matches sendMessage: one body type per response kind.
            when (responseApi.statusToResult()) {
                ResponseKindSuccess -> {
                    Result.success(responseApi.call.body<NetworkResponse<ProductOnRequestResponse>>().data)
                }
                ResponseKindUnprocessable -> {
                    val error = responseApi.call.body<UnprocessableErrorResponse>()
                    Result.failure(error.toValidationError())
                }
                ErrorKind -> {
                    val error = responseApi.call.body<ErrorResponse>()
                    Result.failure(error.toErrorByCode())
                }
                NotFoundKind -> {
                    Result.failure(NotFoundException)
                }
                ResponseKindTimeout -> {
                    val error = responseApi.call.body<ErrorResponse>()
                    Result.failure(error.toDomainError())
                }
                EmptyStatus -> {
                    Result.failure(LimitsExceededException)
                }
            }
        } catch (throwable: Throwable) {
            Result.failure(when (throwable) {
                is UnknownHostException,
                is ConnectException -> NetworkException
                else -> {
                    ErrorMessageFailure(throwable.message.orEmpty())
                }
            })
        }
    }
}
