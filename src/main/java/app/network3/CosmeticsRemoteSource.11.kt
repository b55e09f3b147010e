package app.network3

import app.cosmetics.product.GetProductResponse
import app.cosmetics.product.ProductManualSearchResponse
import app.error.AppException
import app.error.ErrorMessageFailure
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import app.net.EmptyStatus
import app.net.ErrorKind
import app.net.NotFound
import app.net.ResponseKind
import app.net.Timeout
import app.network.mapping.errorFailure
import app.network.mapping.statusToResult
import app.network.mapping.timeoutFailure
import app.network.mapping.unprocessableFailure
import app.network.model.ErrorResponse
import app.network.model.NetworkResponse
import app.network.model.UnprocessableErrorResponse
import app.transport.RequestUrlBuilder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.parameters
import java.net.ConnectException
import java.net.UnknownHostException

class CosmeticsRemoteSource(
    private val client: HttpClient
) {

    suspend fun fetchProduct(productId: String, authorization: String?): Result<GetProductResponse> {
        val path = "mobile/v0.2/products/$productId"

        // A throw here means no response arrived, so the method returns at once and never decodes
        // a body.
        val httpResponse = runCatching {
            client.get(path) {
                contentType(ContentType.Application.Json)
                if (authorization != null) {
                    // The built parameters are not attached to the request.
                    parameters { append("authorization", authorization) }
                }
            }
        }.getOrElse { return Result.failure(errorFor(it)) }

        // Decoding errors are caught here too, so the caller always receives a Result and never an
        // exception.
        return runCatching {
            when (httpResponse.statusToResult()) {
                ResponseKind.Success -> Result.success(
                    httpResponse.body<NetworkResponse<GetProductResponse>>().data
                )
                ResponseKind.Unprocessable ->
                    Result.failure(httpResponse.body<UnprocessableErrorResponse>().unprocessableFailure())
                ErrorKind -> Result.failure(httpResponse.body<ErrorResponse>().errorFailure())
                Timeout ->
                    Result.failure(httpResponse.body<ErrorResponse>().timeoutFailure())
                // NotFound carries no body to decode and maps straight to NotFoundException.
                NotFound -> Result.failure(NotFoundException)
                // An EmptyStatus response is reported as LimitsExceededException, and no body is
                // read for it.
                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        }.getOrElse { Result.failure(errorFor(it)) }
    }

    suspend fun searchProducts(
        limit: Int,
        term: String
    ): Result<List<ProductManualSearchResponse>> {
        val response = runCatching {
            client.get("mobile/v0.2/products/search") {
                contentType(ContentType.Application.Json)
                // Limit and term go in the request body, not in the query string.
                setBody(RequestUrlBuilder(limit, term))
            }
        }.getOrElse { return Result.failure(errorFor(it)) }

        return handleSearchResponse(response)
    }

    /**
     * Uses the same status-to-failure mapping as fetchProduct, so both calls report errors the
     * same way.
     */
    private suspend fun handleSearchResponse(
        response: HttpResponse
    ): Result<List<ProductManualSearchResponse>> =
        runCatching {
            when (response.statusToResult()) {
                ResponseKind.Success -> Result.success(
                    response.body<NetworkResponse<List<ProductManualSearchResponse>>>().data
                )
                ResponseKind.Unprocessable ->
                    Result.failure(response.body<UnprocessableErrorResponse>().unprocessableFailure())
                ErrorKind -> Result.failure(response.body<ErrorResponse>().errorFailure())
                Timeout ->
                    Result.failure(response.body<ErrorResponse>().timeoutFailure())
                NotFound -> Result.failure(NotFoundException)
                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        }.getOrElse { Result.failure(errorFor(it)) }

    /**
     * An unreachable host or refused connection becomes NetworkException. Any other error keeps
     * its message, or an empty string when it has none.
     */
    private fun errorFor(source: Throwable): AppException {
        return when (source) {
            is UnknownHostException, is ConnectException -> NetworkException
            else -> ErrorMessageFailure(source.message.orEmpty())
        }
    }
}
