package app.network3

import app.error.ErrorMessageFailure
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import app.mapping.toDomainError
import app.mapping.toErrorByCode
import app.mapping.toResponseKind
import app.mapping.toValidationError
import app.net.EmptyStatus
import app.net.ErrorKind
import app.net.NotFoundKind
import app.net.ResponseKindSuccess
import app.net.ResponseKindTimeout
import app.net.ResponseKindUnprocessable
import app.network.model.ErrorResponse
import app.network.model.NetworkPagingObjectResponse
import app.network.model.NetworkResponse
import app.network.model.PagingObjectResponse
import app.network.model.UnprocessableErrorResponse
import app.review4.ProductUserReviewsResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import app.serializers2.PeltaViaFullProfileResponse
import java.net.ConnectException
import java.net.UnknownHostException

// Remote calls that fetch product reviews and the skin profile, and map their results and errors.
class CosmeticsRemoteSource(private val client: HttpClient) {

  suspend fun fetchProductReviews(mode: Int, page: Int, query: String): Result<PagingObjectResponse<ProductUserReviewsResponse>> {
    // The try covers both the request and body decoding, so a body that fails to parse also ends
    // up in the catch below as ErrorMessageFailure.
    return try {
      val response = client.request {
        url("mobile/v0.2/user-reviews/products")
        method = HttpMethod.Get
        contentType(ContentType.Application.Json)
        // Runs after the path is set, so whatever SearchUrlBuilder applies from query, mode and
        // page goes on top of that path; swapping the two url calls changes which one is applied
        // last.
        url(SearchUrlBuilder(query, mode, page))
      }
      when (response.toResponseKind()) {
        ResponseKindSuccess -> {
          val body = response.body<NetworkPagingObjectResponse<ProductUserReviewsResponse>>()
          // Only pagesInfo and data are carried over from the network wrapper.
          Result.success(PagingObjectResponse(body.pagesInfo, body.data))
        }

        ResponseKindUnprocessable ->
          Result.failure(response.body<UnprocessableErrorResponse>().toValidationError())

        ErrorKind ->
          Result.failure(response.body<ErrorResponse>().toErrorByCode())

        NotFoundKind ->
          Result.failure(NotFoundException)

        // An EmptyStatus response is reported as LimitsExceededException.
        EmptyStatus ->
          Result.failure(LimitsExceededException)

        // A timeout still decodes the body as ErrorResponse.
        ResponseKindTimeout ->
          Result.failure(response.body<ErrorResponse>().toDomainError())
      }
    } catch (cause: Throwable) {
      // Connection problems become NetworkException; anything else keeps its message.
      when (cause) {
        is UnknownHostException ->
          Result.failure(NetworkException)

        is ConnectException ->
          Result.failure(NetworkException)

        else ->
          Result.failure(ErrorMessageFailure(cause.message.orEmpty()))
      }
    }
  }

  /**
   * Same status and exception mapping as fetchProductReviews. Failures come back as Result.failure
   * instead of being thrown.
   */
  suspend fun fetchSkinProfile(): Result<PeltaViaFullProfileResponse> {
    return try {
      val response = client.request {
        url("mobile/v0.2/skin-profile")
        method = HttpMethod.Get
        contentType(ContentType.Application.Json)
      }
      when (response.toResponseKind()) {
        // Only the data field of the wrapper is returned.
        ResponseKindSuccess ->
          Result.success(response.body<NetworkResponse<PeltaViaFullProfileResponse>>().data)

        ResponseKindUnprocessable ->
          Result.failure(response.body<UnprocessableErrorResponse>().toValidationError())

        ErrorKind ->
          Result.failure(response.body<ErrorResponse>().toErrorByCode())

        NotFoundKind ->
          Result.failure(NotFoundException)

        EmptyStatus ->
          Result.failure(LimitsExceededException)

        ResponseKindTimeout ->
          Result.failure(response.body<ErrorResponse>().toDomainError())
      }
    } catch (cause: Throwable) {
      // Connection problems become NetworkException; anything else keeps its message.
      when (cause) {
        is UnknownHostException ->
          Result.failure(NetworkException)

        is ConnectException ->
          Result.failure(NetworkException)

        else ->
          Result.failure(ErrorMessageFailure(cause.message.orEmpty()))
      }
    }
  }
}
