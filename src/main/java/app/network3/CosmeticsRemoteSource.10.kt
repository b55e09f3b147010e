package app.network3

import app.error.ErrorMessageFailure
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import app.model.QuestionDto
import app.net.ErrorKind
import app.net.NotFoundKind
import app.net.ResponseKindLimitsExceeded
import app.net.ResponseKindSuccess
import app.net.ResponseKindTimeout
import app.net.ResponseKindUnprocessable
import app.network.model.ErrorResponse
import app.network.model.NetworkPagingResponse
import app.network.model.PagingResponse
import app.network.model.UnprocessableErrorResponse
import app.shared.toErrorException
import app.shared.toResponseKind
import app.shared.toTimeoutException
import app.shared.toUnprocessableException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.ConnectException
import java.net.UnknownHostException

/*
 * Remote data source for cosmetics. The paged questions loaders fetch a page
 * of questions and map the response or any failure to a result.
 */
class CosmeticsRemoteSource(
    val client: HttpClient
) {

    /**
     * Loads a page of questions; any thrown error becomes a failed result.
     */
    suspend fun loadQuestionsType2(
        id: Int,
        page: Int,
        pageSize: Int
    ): Result<PagingResponse<QuestionDto>> {
        return try {
            val response = client.get("v1/questions/") {
                contentType(ContentType.Application.Json)
                url {
                    // category_id filters the questions; page and pageSize are sent unchecked, so
                    // range limits are left to the server.
                    parameters.append("category_id", id.toString())
                    parameters.append("page", page.toString())
                    parameters.append("per_page", pageSize.toString())
                }
            }
            // when is used as an expression, so it must cover every response kind; a new kind will
            // not compile until it gets a branch here.
            when (response.toResponseKind()) {
                ResponseKindSuccess -> {
                    // If this body fails to deserialize, the exception reaches the catch below and
                    // becomes an ErrorMessageFailure, not a typed error.
                    val body = response.body<NetworkPagingResponse<QuestionDto>>()
                    Result.success(PagingResponse(body.data, body.meta))
                }
                ResponseKindUnprocessable ->
                    Result.failure(response.body<UnprocessableErrorResponse>().toUnprocessableException())
                ErrorKind ->
                    Result.failure(response.body<ErrorResponse>().toErrorException())
                // These outcomes read no body and fail with a fixed object.
                NotFoundKind -> Result.failure(NotFoundException)
                // Timeout responses still carry an ErrorResponse body, which is read to build the
                // exception.
                ResponseKindTimeout ->
                    Result.failure(response.body<ErrorResponse>().toTimeoutException())
                ResponseKindLimitsExceeded -> Result.failure(LimitsExceededException)
            }
        } catch (e: Throwable) {
            // Connection problems map to a network error, anything else keeps its message
            Result.failure(
                if (e !is UnknownHostException && e !is ConnectException) {
                    // Any other throwable, body parsing errors included, keeps only its message; a
                    // missing message becomes empty text.
                    ErrorMessageFailure(e.message ?: "")
                } else {
                    // Only UnknownHostException and ConnectException count as lost connectivity.
                    NetworkException
                }
            )
        }
    }

    /**
     * Loads a page of questions with the second query variant; any thrown error
     * becomes a failed result.
     */
    suspend fun loadQuestionsType3(
        id: Int,
        page: Int,
        pageSize: Int
    ): Result<PagingResponse<QuestionDto>> {
        return try {
            val response = client.get("v1/questions/") {
                contentType(ContentType.Application.Json)
                url {
                    // This is the only difference from loadQuestionsType2: the filter is sent as
                    // topic_id instead of category_id.
                    parameters.append("topic_id", id.toString())
                    parameters.append("page", page.toString())
                    parameters.append("per_page", pageSize.toString())
                }
            }
            // Status and failure mapping match loadQuestionsType2 exactly; keep both in step.
            when (response.toResponseKind()) {
                ResponseKindSuccess -> {
                    val body = response.body<NetworkPagingResponse<QuestionDto>>()
                    Result.success(PagingResponse(body.data, body.meta))
                }
                ResponseKindUnprocessable ->
                    Result.failure(response.body<UnprocessableErrorResponse>().toUnprocessableException())
                ErrorKind ->
                    Result.failure(response.body<ErrorResponse>().toErrorException())
                NotFoundKind -> Result.failure(NotFoundException)
                ResponseKindTimeout ->
                    Result.failure(response.body<ErrorResponse>().toTimeoutException())
                ResponseKindLimitsExceeded -> Result.failure(LimitsExceededException)
            }
        } catch (e: Throwable) {
            // Connection problems map to a network error, anything else keeps its message
            Result.failure(
                if (e !is UnknownHostException && e !is ConnectException) {
                    ErrorMessageFailure(e.message ?: "")
                } else {
                    NetworkException
                }
            )
        }
    }

}
