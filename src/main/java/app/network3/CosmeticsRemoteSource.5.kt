package app.network3

import app.error.ErrorMessageFailure
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import app.net.ResponseKind
import app.network.model.ErrorResponse
import app.network.model.NetworkResponse
import app.network.model.UnprocessableErrorResponse
import app.serialization.BarcodeRecognitionRequest
import app.serialization.BarcodeRecognitionResponse
import app.serializers.GetCommunityMostPopularMessagesResponse
import app.serializers.PostCommunityAddMessageRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import java.net.ConnectException
import java.net.UnknownHostException

class CosmeticsRemoteSource(val client: HttpClient) {
    /**
     * Exceptions never escape; they come back as failures through runCatchingHandled. Only the
     * data field of the response envelope is returned on success.
     */
    suspend fun askQuestion(id: Int, body: PostCommunityAddMessageRequest? = null): Result<GetCommunityMostPopularMessagesResponse> =
        runCatchingHandled {
            val response: HttpResponse = client.post("v1/questions/") {
                contentType(ContentType.Application.Json)
                setBody(body)
                // The id is added as one more path segment after the base path.
                url { appendPathSegments(id.toString()) }
            }
            val result = response.call
            // This when is the block's value, so it must cover every ResponseKind; a new kind
            // stops compilation until both calls handle it.
            when (response.statusToResult) {
                ResponseKind.ERROR -> {
                    Result.failure(
                        result.body<ErrorResponse>().toErrorByCode()
                    )
                }

                ResponseKind.UNPROCESSABLE -> {
                    Result.failure(
                        result.body<UnprocessableErrorResponse>().toValidationError()
                    )
                }

                ResponseKind.SUCCESS -> {
                    Result.success(result.body<NetworkResponse<GetCommunityMostPopularMessagesResponse>>().data)
                }

                ResponseKind.NOTFOUND -> {
                    Result.failure(NotFoundException)
                }

                ResponseKind.EMPTY -> {
                    Result.failure(LimitsExceededException)
                }

                // If this body cannot be decoded as ErrorResponse, the decoding exception is
                // caught and returned as ErrorMessageFailure.
                ResponseKind.TIMEOUT -> {
                    Result.failure(result.body<ErrorResponse>().toDomainError())
                }
            }
        }

    suspend fun getBarcode(request: BarcodeRecognitionRequest): Result<BarcodeRecognitionResponse> {
        // The format goes into both the path and the query, e.g. format EAN13 and value 123 give
        // mobile/v0.2/barcodes/EAN13/123?format=EAN13.
        val path = "mobile/v0.2/barcodes/${request.barcodeFormat}/${request.barcodeValue}"
        return runCatchingHandled {
            val response: HttpResponse = client.get(path) {
                url { parameters.append("format", request.barcodeFormat) }
            }
            val result = response.call
            when (response.statusToResult) {
                ResponseKind.ERROR ->
                    Result.failure(result.body<ErrorResponse>().toErrorByCode())
                ResponseKind.UNPROCESSABLE ->
                    Result.failure(result.body<UnprocessableErrorResponse>().toValidationError())
                ResponseKind.SUCCESS ->
                    Result.success(
                        result.body<NetworkResponse<BarcodeRecognitionResponse>>().data
                    )
                ResponseKind.NOTFOUND ->
                    Result.failure(NotFoundException)
                ResponseKind.EMPTY ->
                    Result.failure(LimitsExceededException)
                ResponseKind.TIMEOUT ->
                    Result.failure(result.body<ErrorResponse>().toDomainError())
            }
        }
    }

    // Connection problems become NetworkException, any other failure carries its message.
    private inline fun <T> runCatchingHandled(action: () -> Result<T>): Result<T> =
        runCatching(action).getOrElse { throwable ->
            when (throwable) {
                is UnknownHostException,
                is ConnectException, -> Result.failure(NetworkException)

                else -> Result.failure(ErrorMessageFailure(throwable.message.orEmpty()))
            }
        }
}
