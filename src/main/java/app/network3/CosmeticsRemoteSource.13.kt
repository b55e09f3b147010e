package app.network3

import app.cosmetics.product.GetProductRequestResponse
import app.cosmetics.product.PopularProductResponse
import app.error.ErrorMessageFailure
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import app.net.ErrorKind
import app.net.LimitsKind
import app.net.NotFoundKind
import app.net.ResponseKindSuccess
import app.net.ResponseKindUnprocessable
import app.net.ServerErrorKind
import app.net.statusToResult
import app.network.model.ErrorResponse
import app.network.model.NetworkResponse
import app.network.model.UnprocessableErrorResponse
import app.network.model.toDomainError
import app.network.model.toErrorByCode
import app.network.model.toValidationError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.net.ConnectException
import java.net.UnknownHostException

// Loads product lists from the backend and maps the server reply to a Result.
class CosmeticsRemoteSource(
    val client: HttpClient,
) {
    /**
     * Fetches one page of popular products, turning every HTTP status and thrown error into a
     * Result, so callers get failures as values rather than exceptions.
     */
    suspend fun getPopularProducts(page: Int): Result<List<PopularProductResponse>> {
        return try {
            val response = client.request("mobile/v0.2/history/popular-products") {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                // The page number goes out unchecked as a query parameter, e.g. page = 2 adds
                // "page=2".
                url { parameters.append("page", page.toString()) }
            }

            // The status is classified before the body is read because each kind expects a
            // different body shape.
            val result = response.statusToResult()

            // This when is used as a value and has no else, so every kind statusToResult can
            // return needs a branch here.
            val prodicts = when (result) {
                ResponseKindSuccess -> {
                    val data: NetworkResponse<List<PopularProductResponse>> = response.body()
                    Result.success(data.data)
                }
                ResponseKindUnprocessable -> {
                    val data: UnprocessableErrorResponse = response.body()
                    Result.failure(
                        data.toValidationError()
                    )
                }
                ErrorKind -> {
                    val data: ErrorResponse = response.body()
                    Result.failure(data.toErrorByCode())
                }
                // Not-found and limit replies map to fixed errors without reading the body.
                NotFoundKind -> {
                    Result.failure(NotFoundException)
                }

                ServerErrorKind -> {
                    val data: ErrorResponse = response.body()
                    Result.failure(data.toDomainError())
                }

                LimitsKind -> {
                    Result.failure(LimitsExceededException)
                }
            }
            prodicts
        } catch (e: Throwable) {
            // Only unknown-host and refused-connection errors count as NetworkException; anything
            // else, including body decoding errors, keeps just its message.
            val domainError = when (e) {
                is UnknownHostException,
                is ConnectException -> NetworkException
                else -> ErrorMessageFailure(e.message.orEmpty())
            }
            Result.failure(domainError)
        }
    }

    /**
     * Same status and error mapping as getPopularProducts; a change to one usually belongs in
     * both.
     */
    suspend fun getProductRequests(page: Int): Result<List<GetProductRequestResponse>> {
        return try {
            val response = client.request("mobile/v0.2/products/requests/") {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                url { parameters.append("page", page.toString()) }
            }

            val result = response.statusToResult()

            // The when is the try's last expression, so its Result is what this returns.
            when (result) {
                ResponseKindSuccess -> {
                    val data: NetworkResponse<List<GetProductRequestResponse>> = response.body()
                    Result.success(data.data)
                }
                ResponseKindUnprocessable -> {
                    val data: UnprocessableErrorResponse = response.body()
                    Result.failure(
                        data.toValidationError()
                    )
                }
                ErrorKind -> {
                    val data: ErrorResponse = response.body()
                    Result.failure(data.toErrorByCode())
                }
                NotFoundKind -> {
                    Result.failure(NotFoundException)
                }

                ServerErrorKind -> {
                    val data: ErrorResponse = response.body()
                    Result.failure(data.toDomainError())
                }

                LimitsKind -> {
                    Result.failure(LimitsExceededException)
                }
            }
        } catch (e: Throwable) {
            val domainError = when (e) {
                is UnknownHostException,
                is ConnectException -> NetworkException
                else -> ErrorMessageFailure(e.message.orEmpty())
            }
            Result.failure(domainError)
        }
    }

}
