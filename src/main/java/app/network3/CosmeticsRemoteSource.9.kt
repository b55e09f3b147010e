package app.network3

import app.dispatch4.statusToResult
import app.dispatch4.toDomainError
import app.dispatch4.toErrorByCode
import app.dispatch4.toValidationError
import app.error.ErrorMessageFailure
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import app.model.rating.CurrentMysteryProductResponse
import app.net.EmptyStatus
import app.net.ErrorKind
import app.net.NotFoundKind
import app.net.ResponseKindSuccess
import app.net.ResponseKindTimeout
import app.net.ResponseKindUnprocessable
import app.network.model.ErrorResponse
import app.network.model.NetworkResponse
import app.network.model.UnprocessableErrorResponse
import app.serializers.GetCommunityMostPopularMessagesResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.net.ConnectException
import java.net.UnknownHostException

internal class CosmeticsRemoteSource(
    @JvmField val client: HttpClient
) {

    suspend fun getMysteryProduct(): Result<CurrentMysteryProductResponse> {
        return try {
            val response = client.request {
                url("mobile/v0.2/mystery-product")
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
            }
            // This when is the returned value, so every kind statusToResult can yield needs its
            // own branch here.
            when (response.statusToResult()) {
               // On success the payload is taken from the data field of the NetworkResponse
               // envelope.
               ResponseKindSuccess -> Result.success(response.body<NetworkResponse<CurrentMysteryProductResponse>>().data)
               ResponseKindUnprocessable -> Result.failure(response.body<UnprocessableErrorResponse>().toValidationError())
               ErrorKind -> Result.failure(response.body<ErrorResponse>().toErrorByCode())
               NotFoundKind -> Result.failure(NotFoundException)
               EmptyStatus -> Result.failure(LimitsExceededException)
               ResponseKindTimeout -> Result.failure(response.body<ErrorResponse>().toDomainError())
            }
        } catch (exception: Throwable) {
            // Any throwable, including a body that fails to deserialize, becomes a failed Result.
            // Unreachable hosts and refused connections both map to NetworkException. Other errors
            // keep their message, or an empty string when it is null.
            Result.failure(
                when (exception) {
                    is UnknownHostException -> NetworkException
                    is ConnectException -> NetworkException
                    else -> ErrorMessageFailure(exception.message.orEmpty())
                }
            )
        }
    }

    suspend fun getMessages(amountMessages: Int): Result<GetCommunityMostPopularMessagesResponse> {
        return try {
            val response = client.request {
                url("v1/messages/")
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                // The count is sent as a decimal query value, so 20 is sent as "20".
                url { parameters.append(PARAM_AMOUNT_MESSAGES, amountMessages.toString()) }
            }
            when (response.statusToResult()) {
                ResponseKindSuccess -> Result.success(response.body<NetworkResponse<GetCommunityMostPopularMessagesResponse>>().data)
                ResponseKindUnprocessable -> Result.failure(response.body<UnprocessableErrorResponse>().toValidationError())
                ErrorKind -> Result.failure(response.body<ErrorResponse>().toErrorByCode())
                NotFoundKind -> Result.failure(NotFoundException)
                EmptyStatus -> Result.failure(LimitsExceededException)
               ResponseKindTimeout -> Result.failure(response.body<ErrorResponse>().toDomainError())
            }
            } catch (exception: Throwable) {
                // The same mapping as getMysteryProduct: connection failures become
                // NetworkException, anything else keeps its message.
                Result.failure(
                    when (exception) {
                        is UnknownHostException -> NetworkException
                        is ConnectException -> NetworkException
                        else -> ErrorMessageFailure(exception.message.orEmpty())
                    }
                )
            }

    }

}
