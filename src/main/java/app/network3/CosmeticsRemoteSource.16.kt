package app.network3

import app.dispatch4.statusToResult
import app.dispatch4.toDomainError
import app.dispatch4.toErrorByCode
import app.dispatch4.toValidationError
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
import app.network.model.ErrorResponse
import app.network.model.NetworkPagingResponse
import app.network.model.NetworkResponse
import app.network.model.PagingResponse
import app.network.model.UnprocessableErrorResponse
import app.serializers.GetCommunityMostPopularMessagesResponse
import app.dorbelor.QuestionsResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import network.PagedUrlBuilder
import java.net.ConnectException
import java.net.UnknownHostException

// Requests that load skin-profile questions and messages from the backend.
internal class CosmeticsRemoteSource(
    private val client: HttpClient
) {
    /**
     * Never throws from the request or body decoding; any throwable inside the try comes back as a
     * failed Result.
     */
    suspend fun loadSkinProfileQuestions(): Result<List<QuestionsResponse>> = try {
        val response = client.get("mobile/v0.2/skin-profile/questions") {
            contentType(ContentType.Application.Json)
        }
        // The when has no else branch, so each kind statusToResult can return needs its own case
        // here.
        val result = when (statusToResult(response)) {
            ResponseKindSuccess -> Result.success(response.body<NetworkResponse<List<QuestionsResponse>>>().data)
            ResponseKindUnprocessable -> Result.failure(response.body<UnprocessableErrorResponse>().toValidationError())
            ErrorKind -> Result.failure(response.body<ErrorResponse>().toErrorByCode())
            // Not-found and empty status give fixed failures without reading the response body.
            NotFoundKind -> Result.failure(NotFoundException)
            // A timeout still decodes an ErrorResponse body; if that decode throws, the catch
            // below turns it into an ErrorMessageFailure.
            ResponseKindTimeout -> Result.failure(response.body<ErrorResponse>().toDomainError())
            EmptyStatus -> Result.failure(LimitsExceededException)
        }
        result
    } catch (e: Throwable) {
        // Connection problems map to a network failure, anything else carries its message
        Result.failure(
            if (e !is UnknownHostException && e !is ConnectException) {
                ErrorMessageFailure(e.message ?: "")
            } else {
                NetworkException
            }
        )
    }

    /**
     * Same status mapping and exception handling as loadSkinProfileQuestions, but the success body
     * is a paging envelope.
     */
    suspend fun loadMessages(
        communityId: Int,
        topicId: Int,
        page: Int
    ): Result<PagingResponse<GetCommunityMostPopularMessagesResponse>> = try {
        val response = client.get("v1/messages/") {
            contentType(ContentType.Application.Json)
            url(PagedUrlBuilder(communityId, topicId, page))
        }
        val result = when (statusToResult(response)) {
            ResponseKindSuccess -> {
                // Only data and pagesInfo from the envelope are carried into the PagingResponse.
                val msg = response.body<NetworkPagingResponse<GetCommunityMostPopularMessagesResponse>>()
                Result.success(
                    PagingResponse(
                        data = msg.data,
                        pages = msg.pagesInfo
                    )
                )
            }
            ResponseKindUnprocessable -> Result.failure(response.body<UnprocessableErrorResponse>().toValidationError())
            ErrorKind -> Result.failure(response.body<ErrorResponse>().toErrorByCode())
            NotFoundKind -> Result.failure(NotFoundException)
            ResponseKindTimeout -> Result.failure(response.body<ErrorResponse>().toDomainError())
            EmptyStatus -> Result.failure(LimitsExceededException)
        }
        result
    } catch (e: Throwable) {
        // Connection problems map to a network failure, anything else carries its message
        Result.failure(
            if (e !is UnknownHostException && e !is ConnectException) {
                ErrorMessageFailure(e.message ?: "")
            } else {
                NetworkException
            }
        )
    }
}
