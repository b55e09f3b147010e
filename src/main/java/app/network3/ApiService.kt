/*
 * Sends four authenticated HTTP calls: it reads the current subscription, posts an Android
 * subscription order, posts a mistake report with attached files as multipart form data, and posts
 * a TranslatorRequest to chat/v1/translate. Each method builds a request, runs it once through an
 * HttpStatement bound to signatureHttpClient, then switches on the response's ResponseKind to
 * choose which body shape to decode. Success decodes the expected payload, Error,
 * ErrorUnprocessable and Timeout decode an error body into a failure, and NotFound and NotCorrect
 * return fixed exception instances without reading the body. The methods share no state beyond the
 * injected client, so they can be called in any order.
 */
@file:OptIn(io.ktor.util.InternalAPI::class)

package app.network3

import io.ktor.http.content.NullBody as NoBody
import io.ktor.client.statement.HttpStatement as CallExecutor
import app.dispatch4.buildFormParts
import app.dispatch4.errorFailureOf
import app.dispatch4.responseType
import app.dispatch4.timeoutFailureOf
import app.dispatch4.unprocessableFailureOf
import app.error.ErrorMessageFailure
import app.error.LimitsExceededException.INSTANCE as LimitsExceededException
import app.error.NetworkException.INSTANCE as NetworkException
import app.error.NotFoundException.INSTANCE as NotFoundException
import app.mistake.VelroVioDataRequest
import app.model3.TranslatorRequest
import app.multipart.MultiPartContent
import app.net.HttpClient
import app.net.HttpRequestBuilder
import app.net.ResponseKind
import app.net.body
import app.net.url
import app.network.model.ErrorResponse
import app.network.model.NetworkResponse
import app.network.model.UnprocessableErrorResponse
import app.serializers3.CurrentSubscriptionResponse
import app.serializers3.RegisterOrderRequest
import app.ui.components3.ContentTypes
import app.ui.components3.HttpMethod
import app.ui.components3.contentType
import app.util4.typeInfo
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each call goes through signatureHttpClient and returns a Result. Anything thrown while building,
 * sending or reading the call, except cancellation, ends up as Result.failure instead of leaving the method.
 */
class ApiService(
    private val signatureHttpClient: HttpClient,
) {
    /**
     * Functions returning the inline class Result get mangled JVM names, and JvmName gives Java
     * callers a plain, stable name for this method.
     */
    @JvmName("fetchSubscriptions")
    suspend fun fetchSubscriptions(): Result<CurrentSubscriptionResponse?> = try {
        // The statement pairs the finished builder with the client, and execute() sends it and
        // suspends until a response arrives; the body is read afterwards through body<T>().
        val response = CallExecutor(
            HttpRequestBuilder().apply {
                url("auth/v1/subscriptions/")
                method = HttpMethod.Get
                contentType(ContentTypes.JSON)
            },
            signatureHttpClient,
        ).execute()

        // The when is used as an expression with no else, so it must cover every ResponseKind, and
        // adding a new kind makes this stop compiling until a branch is added.
        when (response.responseType) {
            ResponseKind.Success -> {
                // Success decodes the NetworkResponse wrapper and keeps only its data, whose type
                // is nullable, so a successful reply with null data yields Result.success(null)
                // rather than a failure.
                Result.success(
                    response.body<
                            NetworkResponse<
                                CurrentSubscriptionResponse?
                                >
                            >().data
                )
            }

            // If the error body does not decode as ErrorResponse, the decoding exception is caught
            // below and becomes an ErrorMessageFailure carrying that exception's message.
            ResponseKind.Error -> Result.failure(
                errorFailureOf(response.body<ErrorResponse>()),
            )

            ResponseKind.ErrorUnprocessable -> Result.failure(
                unprocessableFailureOf(response.body<UnprocessableErrorResponse>()),
            )

            ResponseKind.NotFound -> Result.failure(
                NotFoundException,
            )

            // NotCorrect is reported as the shared LimitsExceededException instance, and no body
            // is read for it.
            ResponseKind.NotCorrect -> Result.failure(
                LimitsExceededException,
            )

            // A Timeout still has a body read, as ErrorResponse, and timeoutFailureOf turns it
            // into the failure.
            ResponseKind.Timeout -> Result.failure(
                timeoutFailureOf(response.body<ErrorResponse>()),
            )
        }
    } catch (e: Throwable) {
        // Connection problems map to NetworkException, everything else keeps its message
        if (e is CancellationException) throw e
        // For example, an UnknownHostException from a failed host lookup becomes NetworkException,
        // while a decoding error with message "bad json" becomes ErrorMessageFailure("bad json"),
        // and a null message becomes an empty one.
        Result.failure(
            if (e is UnknownHostException || e is ConnectException) NetworkException
            else ErrorMessageFailure(e.message ?: "")
        )
    }


    /**
     * JvmName keeps a readable JVM name despite the Result return type.
     */
    @JvmName("registerAndroidSubscription")
    suspend fun registerAndroidSubscription(
        body: RegisterOrderRequest?,
    ): Result<Unit> = try {
        val response = CallExecutor(
            HttpRequestBuilder().apply {
                url("auth/v1/subscriptions/register/android")
                method = HttpMethod.Post
                contentType(ContentTypes.JSON)
                // Both branches give the same RegisterOrderRequest type info, and the only
                // difference is whether the order object or NoBody is sent as the payload.
                if (body == null) {
                    this.body = NoBody
                    bodyType = typeInfo<RegisterOrderRequest>()
                } else {
                    this.body = body
                    bodyType = typeInfo<RegisterOrderRequest>()
                }
            },
            signatureHttpClient,
        ).execute()

        when (response.responseType) {
            ResponseKind.Success -> {
                // The success payload is read as Unit, so the caller learns only that the call
                // succeeded.
                Result.success(
                    response.body<Unit>(),
                )
            }

            ResponseKind.Error -> Result.failure(
                errorFailureOf(response.body<ErrorResponse>()),
            )

            ResponseKind.ErrorUnprocessable -> Result.failure(
                unprocessableFailureOf(response.body<UnprocessableErrorResponse>()),
            )

            ResponseKind.NotFound -> Result.failure(
                NotFoundException,
            )

            ResponseKind.NotCorrect -> Result.failure(
                LimitsExceededException,
            )

            ResponseKind.Timeout -> Result.failure(
                timeoutFailureOf(response.body<ErrorResponse>()),
            )
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the cancelled coroutine stops; turning it into a failure
        // would let the caller carry on as if the request had merely failed.
        if (e is CancellationException) throw e
        Result.failure(
            if (e is UnknownHostException || e is ConnectException) NetworkException
            else ErrorMessageFailure(e.message ?: "")
        )
    }


    suspend fun velroVio(
        data: VelroVioDataRequest,
        files: List<HttpFile>,
    ): Result<Unit> = try {
        val response = CallExecutor(
            HttpRequestBuilder().apply {
                url("mobile/v0.2/report-mistake/")
                method = HttpMethod.Post
                // The report data and files go into one multipart body, and unlike the JSON calls
                // no contentType is set on the builder.
                body = MultiPartContent(
                    buildFormParts {
                        appendReport(data, files)
                    }
                )
                // No serialization type info is given, because the body is passed as ready-made
                // multipart content.
                bodyType = null
            },
            signatureHttpClient,
        ).execute()

        // This uses the same six-way mapping as the other calls, so the same ResponseKind values
        // produce the same failures here.
        when (response.responseType){
            ResponseKind.Success -> {
                Result.success(
                    response.body<Unit>(),
                )
            }
            ResponseKind.Error -> Result.failure(
                errorFailureOf(response.body<ErrorResponse>()),
            )

            ResponseKind.ErrorUnprocessable -> Result.failure(
                unprocessableFailureOf(response.body<UnprocessableErrorResponse>()),
            )

            ResponseKind.NotFound -> Result.failure(
                NotFoundException,
            )

            ResponseKind.NotCorrect -> Result.failure(
                LimitsExceededException,
            )

            ResponseKind.Timeout -> Result.failure(
                timeoutFailureOf(response.body<ErrorResponse>()),
            )
        }
    }catch (e: Throwable) {
        // Cancellation is rethrown here for the same reason as in the other calls.
        if (e is CancellationException) throw e
        Result.failure(
            if (e is UnknownHostException || e is ConnectException) NetworkException
            else ErrorMessageFailure(e.message ?: ""),
        )
    }


    suspend fun translate(
        request: TranslatorRequest?,
    ): Result<String> = try {
        val response = CallExecutor(
            HttpRequestBuilder().apply {
                url("chat/v1/translate")
                method = HttpMethod.Post
                contentType(ContentTypes.JSON)
                // A null request sends NoBody, while a non-null request is sent as the body with
                // TranslatorRequest type info, which is the same in both branches.
                if (request == null) {
                    body = NoBody
                    bodyType = typeInfo<TranslatorRequest>()
                } else {
                    body = request
                    bodyType = typeInfo<TranslatorRequest>()
                }
            },
            signatureHttpClient,
        ).execute()

        when (response.responseType) {
            ResponseKind.Success -> {
                // On success the String from the wrapper's data field is the returned value.
                Result.success(
                    response.body<
                            NetworkResponse<
                                    String
                                    >
                            >().data,
                )
            }

            ResponseKind.Error -> Result.failure(
                errorFailureOf(response.body<ErrorResponse>()),
            )

            ResponseKind.ErrorUnprocessable -> Result.failure(
                unprocessableFailureOf(response.body<UnprocessableErrorResponse>()),
            )

            ResponseKind.NotFound -> Result.failure(
                NotFoundException,
            )

            ResponseKind.NotCorrect -> Result.failure(
                LimitsExceededException,
            )

            // Timeout decodes ErrorResponse here as well, so a timeout reply whose body does not
            // match that shape ends in the catch block.
            ResponseKind.Timeout -> Result.failure(
                timeoutFailureOf(response.body<ErrorResponse>()),
            )
        }
    } catch (e: Throwable) {
        // Rethrowing cancellation before building the failure keeps coroutine cancellation working
        // through this call.
        if (e is CancellationException) throw e
        Result.failure(
            if (e is UnknownHostException || e is ConnectException) NetworkException
            else ErrorMessageFailure(e.message ?: "")
        )
    }


}
