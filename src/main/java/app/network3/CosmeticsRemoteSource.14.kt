package app.network3

import app.review4.ProductUserReviewResponse
import app.cosmetics.product.SkinMatchResponse
import app.error.ErrorMessageFailure
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import app.net.ResponseKind
import app.network.model.ErrorResponse
import app.network.model.NetworkResponse
import app.network.model.UnprocessableErrorResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import java.net.ConnectException
import java.net.UnknownHostException

// Remote source for the product and user-review requests: each request is sent,
// the response is sorted by kind, and failures are turned into Result failures.
class CosmeticsRemoteSource(
    val client: HttpClient,
) {

    suspend fun fetchProducts(requestModel: String): Result<SkinMatchResponse> {
        return try {
            val httpResponse = client.get {
                url("mobile/v0.2/products")
                contentType(ContentType.Application.Json)
                // The model string is appended as a path segment after the base path, so "abc"
                // requests mobile/v0.2/products/abc.
                url { appendPathSegments(requestModel) }
            }
            // The when is used as the return value, so a new ResponseKind entry must get a branch
            // here.
            when (toResult(httpResponse)) {
                ResponseKind.Success -> {
                    val response: NetworkResponse<SkinMatchResponse> = httpResponse.body()
                    Result.success(response.data)
                }
                ResponseKind.Unprocessable -> {
                    val error: UnprocessableErrorResponse = httpResponse.body()
                    Result.failure(error.toValidationError())
                }
                ResponseKind.Error -> {
                    val error: ErrorResponse = httpResponse.body()
                    Result.failure(error.toDomainError())
                }
                ResponseKind.Timeout -> {
                    // Even a timeout kind expects an ErrorResponse body; its code is mapped to a
                    // failure.
                    val error: ErrorResponse = httpResponse.body()
                    Result.failure(error.toValidationErrorByCode())
                }
                ResponseKind.NotFoundError -> {
                    Result.failure(NotFoundException)
                }
                // An empty-error response is reported as a limit being exceeded, not as a network
                // failure.
                ResponseKind.EmptyError -> {
                    Result.failure(LimitsExceededException)
                }
            }
        } catch (ex: Throwable) {
            // Also catches failures thrown while reading a body above, so a response that cannot
            // be parsed becomes a message failure rather than an exception.
            when (ex) {
                is UnknownHostException,
                is ConnectException -> Result.failure(NetworkException)
                else -> Result.failure(ErrorMessageFailure(ex.message.orEmpty()))
            }
        }
    }

    suspend fun fetchUserReviews(requestModel: String): Result<ProductUserReviewResponse> {
        return try {
            val httpResponse = client.get {
                url("mobile/v0.2/user-reviews/")
                contentType(ContentType.Application.Json)
                // The base path ends with a slash before the model is appended.
                url { appendPathSegments(requestModel) }
            }
            when (toResult(httpResponse)) {
                ResponseKind.Success -> {
                    val response: NetworkResponse<ProductUserReviewResponse> = httpResponse.body()
                    Result.success(response.data)
                }
                ResponseKind.Unprocessable -> {
                    val error: UnprocessableErrorResponse = httpResponse.body()
                    Result.failure(error.toValidationError())
                }
                ResponseKind.Error -> {
                    val error: ErrorResponse = httpResponse.body()
                    Result.failure(error.toDomainError())
                }
                ResponseKind.Timeout -> {
                    val error: ErrorResponse = httpResponse.body()
                    Result.failure(error.toValidationErrorByCode())
                }
                ResponseKind.NotFoundError -> {
                    Result.failure(NotFoundException)
                }
                ResponseKind.EmptyError -> {
                    Result.failure(LimitsExceededException)
                }
            }
        } catch (ex: Throwable) {
            // Only failures to resolve or reach the host count as NetworkException; a null message
            // becomes an empty string.
            when (ex) {
                is UnknownHostException,
                is ConnectException -> Result.failure(NetworkException)
                else -> Result.failure(ErrorMessageFailure(ex.message.orEmpty()))
            }
        }
    }

}
