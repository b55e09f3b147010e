package app.network3

import app.cosmetics.product.GetSunscreenProductResponse
import app.error.ErrorMessageFailure
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import app.net.ResponseStatusType
import app.network.mapper.parseResponseStatusType
import app.network.mapper.toDomainError
import app.network.mapper.toErrorByCode
import app.network.mapper.toValidationError
import app.network.model.ErrorResponse
import app.network.model.NetworkPagingResponse
import app.network.model.NetworkResponse
import app.network.model.PagingResponse
import app.network.model.UnprocessableErrorResponse
import app.serializers.GetCommunityMostPopularMessagesResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.ConnectException
import java.net.UnknownHostException

// Fetches sunscreen products and questions over HTTP and turns each outcome,
// including failures, into a Result.
class CosmeticsRemoteSource(
    val client: HttpClient
) {

    suspend fun fetchSunscreens(page: Int): Result<List<GetSunscreenProductResponse>> =
        try {
            val response = client.prepareGet("mobile/v0.2/products/sunscreens") {
                contentType(ContentType.Application.Json)
                url {
                    parameters.append("page", page.toString())
                }
            }.execute()
            // This when has no else branch, so a new ResponseStatusType value will not compile
            // until both fetch methods handle it.
            when (response.parseResponseStatusType()) {
                // Only the data field is returned, so any other fields in the envelope are
                // dropped.
                ResponseStatusType.Success -> Result.success(response.body<NetworkResponse<List<GetSunscreenProductResponse>>>().data)
                ResponseStatusType.Unprocessable -> {
                    // Body decoding runs inside the try, so a body that does not match the
                    // expected error shape ends up in the catch as ErrorMessageFailure.
                    val error = response.body<UnprocessableErrorResponse>()
                    Result.failure(
                        exception = error.toValidationError()
                    )
                }
                ResponseStatusType.Error -> {
                    val error = response.body<ErrorResponse>()
                    Result.failure(
                        exception = error.toErrorByCode()
                    )
                }
                // No body is read here. Every 404-type response becomes the same
                // NotFoundException.
                ResponseStatusType.NotFound -> {
                    Result.failure(
                        exception = NotFoundException
                    )
                }
                ResponseStatusType.Domain -> {
                    val error = response.body<ErrorResponse>()
                    Result.failure(
                        exception = error.toDomainError()
                    )
                }
                // An Empty status is reported as LimitsExceededException, and no body is read.
                ResponseStatusType.Empty -> {
                    Result.failure(
                        exception = LimitsExceededException
                    )
                }
            }
        } catch (e: Throwable) {
            // Only unknown-host and refused-connection errors count as NetworkException. Every
            // other throwable, including decoding errors, keeps just its message.
            Result.failure(
                exception = if (e is UnknownHostException || e is ConnectException) {
                    NetworkException
                } else {
                    ErrorMessageFailure(e.message ?: "")
                }
            )
        }

    suspend fun fetchQuestions(
        page: Int,
        perPage: Int,
        categoryId: Int
    ): Result<PagingResponse<GetCommunityMostPopularMessagesResponse>> =
        try {
            // The path keeps its trailing slash. Page, per_page and category_id are sent as
            // decimal strings.
            val response = client.prepareGet("v1/questions/") {
                contentType(ContentType.Application.Json)
                url {
                    parameters.append("page", page.toString())
                    parameters.append("per_page", perPage.toString())
                    parameters.append("category_id", categoryId.toString())
                }
            }.execute()
            when (response.parseResponseStatusType()) {
                ResponseStatusType.Success -> {
                    val body = response.body<NetworkPagingResponse<GetCommunityMostPopularMessagesResponse>>()
                    // The meta is kept next to data so callers can work out further pages.
                    Result.success(PagingResponse(body.data, body.meta))
                }
                ResponseStatusType.Unprocessable -> {
                    val error = response.body<UnprocessableErrorResponse>()
                    Result.failure(
                        exception = error.toValidationError()
                    )
                }
                ResponseStatusType.Error -> {
                    val error = response.body<ErrorResponse>()
                    Result.failure(
                        exception = error.toErrorByCode()
                    )
                }
                ResponseStatusType.NotFound -> {
                    Result.failure(
                        exception = NotFoundException
                    )
                }
                ResponseStatusType.Domain -> {
                    val error = response.body<ErrorResponse>()
                    Result.failure(
                        exception = error.toDomainError()
                    )
                }
                ResponseStatusType.Empty -> {
                    Result.failure(
                        exception = LimitsExceededException
                    )
                }
            }
        } catch (e: Throwable) {
            // This uses the same connectivity split as fetchSunscreens, so callers can treat both
            // sources alike.
            Result.failure(
                exception = if (e is UnknownHostException || e is ConnectException) {
                    NetworkException
                } else {
                    ErrorMessageFailure(e.message ?: "")
                }
            )
        }
}
