/*
 * Sends a chat completion request and returns a Result rather than throwing, except on coroutine
 * cancellation. The relative path is resolved by the HttpClient's own configuration.
 * toResponseKind sorts the response into one of several kinds. A success body is decoded with the
 * local json instance. Error bodies are decoded by the client's body conversion and then mapped by
 * the dispatch4 helpers. Thrown errors are caught by the outer runCatching and mapped in
 * getOrElse. CancellationException is rethrown so that cancellation still propagates.
 */
package app.chat2

import app.dispatch4.toDomainError
import app.dispatch4.toErrorByCode
import app.dispatch4.toResponseKind
import app.dispatch4.toValidationError
import app.net.ResponseKindSuccess
import app.net.ResponseKindUnprocessable
import app.net.ErrorKind
import app.net.NotFoundKind
import app.net.ResponseKindTimeout
import app.net.EmptyStatus
import app.network.model.ErrorResponse
import app.network.model.UnprocessableErrorResponse
import app.error.ErrorMessageFailure
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import app.serialization.companions.SkinHelperAskRequest
import app.serialization.companions.SkinHelperAskResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends chat/v1/chat/completions request and returns [SkinHelperAskResponse] or validation/error result.
 */
class ChatService(private val httpClient: HttpClient) {

    /**
     * Unknown keys in the success body are skipped, so extra server fields do not make decoding
     * fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @JvmName("requestChatCompletion")
    suspend fun requestChatCompletion(request: SkinHelperAskRequest?): Result<SkinHelperAskResponse> {
        // Anything thrown while building, sending or reading an error body reaches getOrElse
        // below. A Result produced by the when is passed through unchanged.
        return runCatching {
            val builder = HttpRequestBuilder()
            builder.url("chat/v1/chat/completions")
            builder.method = HttpMethod.Post
            builder.contentType(ContentType.Application.Json)
            builder.setBody(request)
            val response = HttpStatement(builder, httpClient).execute()
            // Each response kind maps to exactly one Result, and only the success kind can carry a
            // value.
            when (response.toResponseKind()) {
                // Read or parse failures of a successful response are returned as they are
                ResponseKindSuccess -> runCatching {
                    val text = response.bodyAsText()
                    json.decodeFromString(SkinHelperAskResponse.serializer(), text)
                }.onFailure { if (it is CancellationException) throw it }
                ResponseKindUnprocessable -> Result.failure(response.call.body<UnprocessableErrorResponse>()
                    .toValidationError())

                ErrorKind -> Result.failure(response.call.body<ErrorResponse>().toErrorByCode())
                // NotFound and EmptyStatus fail with shared singleton instances and never read the
                // body.
                NotFoundKind -> Result.failure(NotFoundException.INSTANCE)
                ResponseKindTimeout -> Result.failure(response.call.body<ErrorResponse>().toDomainError())
                EmptyStatus -> Result.failure(LimitsExceededException.INSTANCE)
            }
        }.getOrElse {
            // For example, an UnknownHostException or ConnectException becomes
            // NetworkException.INSTANCE. Any other throwable keeps only its message, and one with
            // no message still gives an ErrorMessageFailure.
            Result.failure(
                when (it) {
                    is CancellationException -> throw it
                    is UnknownHostException, is ConnectException -> NetworkException.INSTANCE
                    else -> ErrorMessageFailure(it.message ?: "")
                }
            )
        }
    }
}
