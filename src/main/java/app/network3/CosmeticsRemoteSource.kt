package app.network3

import app.error.ErrorMessageFailure
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import java.net.ConnectException
import java.net.UnknownHostException
import mapping.toClientException
import mapping.toResponseKind
import mapping.toServerException
import mapping.toUnprocessableException
import app.network.model.ErrorResponse
import app.network.model.NetworkResponse
import app.network.model.UnprocessableErrorResponse
import status.ClientErrorKind
import status.LimitsExceededKind
import app.net.NotFoundKind
import app.net.ResponseKindSuccess
import app.net.ResponseKindUnprocessable
import status.ServerErrorKind
import app.uvindex.model.GetUvIndexResponse

class CosmeticsRemoteSource(
    val client: HttpClient,
    // Client role: 3 takes the signature client, every other value the plain HTTP client.
    variant: Int
) {

    suspend fun getUvIndex(
        latitude: Double,
        longitude: Double
    ): Result<GetUvIndexResponse> = try {
        val response = client.request("weather/v1/uvi") {
            method = HttpMethod.b
            contentType(ContentType.Application.Json)
            url {
                // Coordinates go out as Kotlin prints doubles, so 52.52 is sent as lat=52.52.
                parameters.append("lat", latitude.toString())
                parameters.append("lon", longitude.toString())
            }
        }
        // With no else branch this when has to cover every response kind, so a new kind will not
        // compile until it gets a branch here.
        when (response.toResponseKind()) {
            ResponseKindSuccess ->
                Result.success(response.body<NetworkResponse<GetUvIndexResponse>>().data)
            ResponseKindUnprocessable ->
                Result.failure(response.body<UnprocessableErrorResponse>().toUnprocessableException())
            ServerErrorKind ->
                Result.failure(response.body<ErrorResponse>().toServerException())
            // NotFound and LimitsExceeded fail with fixed objects and never read the body.
            NotFoundKind -> Result.failure(NotFoundException)
            ClientErrorKind ->
                Result.failure(response.body<ErrorResponse>().toClientException())
            LimitsExceededKind -> Result.failure(LimitsExceededException)
        }
    } catch (cause: Throwable) {
        // Any throwable from the request or from decoding a body lands here. Connection and
        // host-lookup failures become NetworkException, and anything else becomes
        // ErrorMessageFailure, with an empty text when the message is null.
        Result.failure(
            when (cause) {
                is ConnectException,
                is UnknownHostException -> NetworkException
                else -> ErrorMessageFailure(cause.message.orEmpty())
            }
        )
    }

    suspend fun markMessageRead(id: Int): Result<Unit> = try {
        val response = client.request("v1/messages/") {
            method = HttpMethod.c
            contentType(ContentType.Application.Json)
            url {
                // The id is added as its own path segment, so id 42 is sent as the segment "42".
                appendPathSegments(id.toString())
            }
        }
        when (response.toResponseKind()) {
            ResponseKindSuccess -> {
                // The body is read as Unit and thrown away, so only the status decides success.
                response.body<Unit>()
                Result.success(Unit)
            }
            ResponseKindUnprocessable ->
                Result.failure(response.body<UnprocessableErrorResponse>().toUnprocessableException())
            ServerErrorKind ->
                Result.failure(response.body<ErrorResponse>().toServerException())
            NotFoundKind -> Result.failure(NotFoundException)
            ClientErrorKind ->
                Result.failure(response.body<ErrorResponse>().toClientException())
            LimitsExceededKind -> Result.failure(LimitsExceededException)
        }
    } catch (cause: Throwable) {
        Result.failure(
            when (cause) {
                is ConnectException,
                is UnknownHostException -> NetworkException
                else -> ErrorMessageFailure(cause.message.orEmpty())
            }
        )
    }
}
