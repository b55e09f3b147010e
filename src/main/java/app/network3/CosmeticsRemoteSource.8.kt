package app.network3

import app.data.HttpCallExecutor
import app.error.ErrorMessageFailure
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import app.net.EmptyStatus
import app.net.ResponseKindError
import app.net.ResponseKindNotFound
import app.net.ResponseKindSuccess
import app.net.ResponseKindTimeout
import app.net.ResponseKindUnprocessable
import app.network.model.ErrorResponse
import app.network.model.NetworkPagingResponse
import app.network.model.PagingResponse
import app.network.model.UnprocessableErrorResponse
import app.review4.GetAllProductUserReviewsResponse
import app.serializer.BrandResponse
import app.shared.statusToResult
import app.shared.toDomainError
import app.shared.toErrorByCode
import app.shared.toValidationError
import network.PageParamsUrlBuilder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.net.ConnectException
import java.net.UnknownHostException

// Remote data source for cosmetics. Each lookup sends a request, maps the
// response kind to a result, and wraps any failure for the caller.
class CosmeticsRemoteSource(
    val client: HttpClient,
) {

    suspend fun getUserReviews(
        productId: Int,
        pageNumber: Int
    ): Result<PagingResponse<GetAllProductUserReviewsResponse>> {
        return try {
            val response = HttpCallExecutor(
                request = HttpRequestBuilder().apply {
                    url("mobile/v0.2/user-reviews/")
                    method = HttpMethod.Get
                    contentType(ContentType.Application.Json)
                    url(PageParamsUrlBuilder(productId, pageNumber))
                },
                httpClient = client
            ).execute()

            // The when has no else branch, so it must cover every kind statusToResult can return.
            // A new kind needs a branch here and in getBrands.
            when (response.statusToResult()) {
                ResponseKindSuccess -> {
                    // The wire type carries the paging info with the items. Only pagesInfo and
                    // data are carried over into PagingResponse.
                    val entity = response.call.body<NetworkPagingResponse<GetAllProductUserReviewsResponse>>()
                    Result.success(
                        PagingResponse(
                            entity.pagesInfo,
                            entity.data
                        )
                    )
                }
                ResponseKindUnprocessable -> {
                    val entity: UnprocessableErrorResponse =
                        response.call.body()

                    // A 422-style body has its own shape, so it gets a separate type and maps to a
                    // validation error, not a code-based one.
                    Result.failure(entity.toValidationError())
                }
                ResponseKindTimeout -> {
                    val entity: ErrorResponse =
                        response.call.body()

                    Result.failure(entity.toDomainError())
                }
                ResponseKindError -> {
                    val entity: ErrorResponse =
                        response.call.body()

                    Result.failure(entity.toErrorByCode())
                }
                // Not-found and empty status read no body and fail with fixed error objects.
                ResponseKindNotFound -> Result.failure(NotFoundException)
                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        } catch (e: Throwable) {
            // Any failure inside the try also lands here, including body deserialization in the
            // branches above. Only host-lookup and connect failures become NetworkException.
            // Everything else keeps just its message, and a null message becomes an empty string.
            Result.failure(
                when (e) {
                    is UnknownHostException, is ConnectException -> NetworkException
                    else -> ErrorMessageFailure(e.message.orEmpty())
                }
            )
        }
    }

    suspend fun getBrands(
        type: Int,
        pageNumber: Int,
        query: String,
    ): Result<PagingResponse<BrandResponse>> {
        return try {
            val response = HttpCallExecutor(
                request = HttpRequestBuilder().apply {
                    url("mobile/v0.2/brands/")
                    method = HttpMethod.Get
                    // The base path is set first, and this call then adds the query parameters to
                    // that URL.
                    url(HitResult(type, pageNumber, query))
                    contentType(ContentType.Application.Json)
                },
                httpClient = client
            ).execute()
            when (response.statusToResult()) {
                ResponseKindSuccess -> {
                    val entity =
                        response.call.body<NetworkPagingResponse<BrandResponse>>()
                    Result.success(
                        PagingResponse(
                            entity.pagesInfo,
                            entity.data
                        )
                    )
                }
                ResponseKindUnprocessable -> {
                    val entity: UnprocessableErrorResponse =
                        response.call.body()
                    Result.failure(entity.toValidationError())
                }
                // The error body's code picks the domain error, the same as in getUserReviews.
                ResponseKindError -> Result.failure(
                    response.call.body<ErrorResponse>().toErrorByCode()
                )
                ResponseKindNotFound -> Result.failure(NotFoundException)
                ResponseKindTimeout -> {
                    val entity: ErrorResponse =
                        response.call.body()
                    Result.failure(entity.toDomainError())
                }
                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        } catch (e: Throwable) {
            Result.failure(
                when (e) {
                    is UnknownHostException, is ConnectException ->
                        NetworkException
                    else -> ErrorMessageFailure(e.message.orEmpty())
                }
            )
        }
    }
}
