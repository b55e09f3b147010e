package app.network3

import app.dispatch4.statusToResult
import app.dispatch4.toDomainError
import app.dispatch4.toErrorByCode
import app.dispatch4.toValidationError
import app.error.ErrorMessageFailure
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import app.model.tier.CreateProductRequest
import app.model.tier.CreateProductResponse
import app.net.EmptyStatus
import app.net.ErrorKind
import app.net.NotFoundKind
import app.net.ResponseKindSuccess
import app.net.ResponseKindTimeout
import app.net.ResponseKindUnprocessable
import app.network.model.ErrorResponse
import app.network.model.NetworkResponse
import app.network.model.UnprocessableErrorResponse
import app.review4.CreateProductUserReviewRequest
import app.review4.ProductUserReviewResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import java.net.ConnectException
import java.net.UnknownHostException

// Sends product requests and user reviews over the HTTP client and maps the responses to results.
class CosmeticsRemoteSourceImpl(val client: HttpClient) {

    /**
     * Posts the request as JSON. Exceptions from sending or body parsing come back as a failed
     * Result rather than being thrown.
     */
    suspend fun sendProductRequest(request: CreateProductRequest?): Result<CreateProductResponse> {
        return try {
            val response: HttpResponse = client.post {
                url(urlString = "mobile/v0.2/products/requests/")
                contentType(type = ContentType.Application.Json)
                setBody(body = request)
            }

            // This when is the return value and has no else branch, so every kind returned by
            // statusToResult must be handled here.
            when (response.statusToResult()) {
                ResponseKindSuccess -> {
                    val body = response.body<NetworkResponse<CreateProductResponse>>().data
                    Result.success(body)
                }
                // Each error kind reads its own body shape; reading the wrong type here would fail
                // parsing and fall into the catch below.
                ResponseKindUnprocessable -> {
                    val error = response.body<UnprocessableErrorResponse>().toValidationError()
                    Result.failure(error)
                }
                ErrorKind -> {
                    val error = response.body<ErrorResponse>().toErrorByCode()
                    Result.failure(error)
                }
                // No body is read for this kind.
                NotFoundKind -> Result.failure(NotFoundException)
                ResponseKindTimeout -> {
                    val error = response.body<ErrorResponse>().toDomainError()
                    Result.failure(error)
                }
                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        } catch (e: Throwable) {
            // Host lookup and connection failures count as a missing network.
            val failure = when (e) {
                is UnknownHostException, is ConnectException -> NetworkException
                else -> ErrorMessageFailure(e.message.orEmpty())
            }
            Result.failure(failure)
        }
    }

    /**
     * productId goes into the URL path while the request goes in the body; responses map to
     * results as in sendProductRequest.
     */
    suspend fun fetchUserReviews2(productId: String, request: CreateProductUserReviewRequest?): Result<ProductUserReviewResponse> {
        return try {
            val response: HttpResponse = client.post {
                url(urlString = "mobile/v0.2/user-reviews/products")
                contentType(type = ContentType.Application.Json)
                setBody(body = request)
                // Applied after the string URL is set, so productId becomes its own path segment
                // after "products", e.g. "42" gives mobile/v0.2/user-reviews/products/42.
                url {
                    appendPathSegments(productId)
                }
            }

            when (response.statusToResult()) {
                ResponseKindSuccess -> {
                    val body = response.body<NetworkResponse<ProductUserReviewResponse>>().data
                    Result.success(body)
                }
                ResponseKindUnprocessable -> {
                    val error = response.body<UnprocessableErrorResponse>().toValidationError()
                    Result.failure(error)
                }
                ErrorKind -> {
                    val error = response.body<ErrorResponse>().toErrorByCode()
                    Result.failure(error)
                }
                NotFoundKind -> Result.failure(NotFoundException)
                ResponseKindTimeout -> {
                    val error = response.body<ErrorResponse>().toDomainError()
                    Result.failure(error)
                }
                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        } catch (e: Throwable) {
            // Same failure mapping as sendProductRequest: host lookup and connection errors become
            // NetworkException.
            val failure = when (e) {
                is UnknownHostException, is ConnectException -> NetworkException
                else -> ErrorMessageFailure(e.message.orEmpty())
            }
            Result.failure(failure)
        }
    }
}
