/*
 * Sends each request through the injected Ktor HttpClient and turns the reply into a Kotlin
 * Result, so callers branch on success or failure instead of catching exceptions. Most methods
 * follow one pattern. They build the request, classify the response with toTypedResultCase, then
 * read the body as the type that branch expects (a success payload, UnprocessableErrorResponse or
 * ErrorResponse) and convert it with the matching extension. NotFoundKind and EmptyStatus read no
 * body and return fixed exception instances. fetchQuestionByUrl instead hands the whole response
 * to toOrderPageResult. The class keeps no state besides the client, so its methods need no
 * particular call order.
 */
package app.network3

import app.error.ErrorMessageFailure
import app.error.LimitsExceededException.INSTANCE as LimitsExceededException
import app.error.NetworkException.INSTANCE as NetworkException
import app.error.NotFoundException.INSTANCE as NotFoundException
import app.net.toDomainError
import app.net.toErrorByCode
import app.extensions.toOrderPageResult
import app.net.statusToResult as toTypedResultCase
import app.net.toValidationError
import app.net.EmptyStatus
import app.net.ErrorKind
import app.net.NotFoundKind
import app.net.ResponseKindSuccess
import app.net.ResponseKindTimeout
import app.net.ResponseKindUnprocessable
import app.network.model.ErrorResponse
import app.network.model.NetworkPagingResponse
import app.network.model.NetworkResponse
import app.network.model.OrderPageResponse
import app.network.model.PagingResponse
import app.network.model.UnprocessableErrorResponse
import search.ImageSearchRequest
import app.serial.GetCommunityQuestionsResponse
import app.serial3.ImageRecognitionResponse
import app.serialization2.RefreshAccessTokenRequest
import app.subscription.tier.TokenResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the question, search and token endpoints. Every method returns a Result and does not
 * rethrow, except cancellation: HTTP outcomes go through toTypedResultCase, and thrown errors go
 * through the catch block at the end.
 */
class QuestionRepository(private val httpClient: HttpClient) {
    /**
     * Sends a DELETE to v1/questions/{questionId} with a JSON content type and no body, and
     * succeeds with Unit when the response classifies as success.
     */
    suspend fun fetchQuestion(questionId: Int): Result<Unit> {
        return try {
            val response = httpClient.request {
                url("v1/questions/")
                method = HttpMethod.Delete
                contentType(ContentType.Application.Json)
                url {
                    // The id is added as its own path segment after the trailing slash of the base
                    // path, so questionId 42 gives v1/questions/42 and -5 gives v1/questions/-5;
                    // no range check is made here.
                    appendPathSegments(questionId.toString())
                }
            }

            // The when is the value of the try and has no else branch, so the compiler requires it
            // to cover every case toTypedResultCase can return; a new case there stops every
            // method in this class from compiling until each handles it.
            when (response.toTypedResultCase()) {
                // Reading the body as Unit keeps only the fact of success, so whatever the server
                // sends back is not passed to the caller.
                ResponseKindSuccess -> Result.success(response.call.body<Unit>())
                ResponseKindUnprocessable -> {
                    // The error body is read only in the branch that expects it; if it fails to
                    // parse as UnprocessableErrorResponse, body throws and the catch block reports
                    // it as ErrorMessageFailure instead of a validation error.
                    val serializedErrorResponse =
                        response.call.body<UnprocessableErrorResponse>()

                    Result.failure<Unit>(
                        serializedErrorResponse.toValidationError(),
                    )
                }
                ErrorKind -> {
                    // This val shadows the HttpResponse, but its initializer still reads the outer
                    // response, because the new name is in scope only after its declaration.
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<Unit>(response.toErrorByCode())
                }
                // NotFoundException is a shared instance imported under its class name, so every
                // not-found failure from this class is the same object, and no body is read for
                // it.
                NotFoundKind -> Result.failure<Unit>(NotFoundException)
                // EmptyStatus maps to LimitsExceededException without touching the body, so the
                // reply's content has no effect on this failure.
                EmptyStatus -> Result.failure<Unit>(LimitsExceededException)
                ResponseKindTimeout -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<Unit>(response.toDomainError())
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable would otherwise swallow coroutine cancellation; rethrowing it
            // lets the cancelled caller stop instead of receiving a failure Result and carrying
            // on.
            if (e is CancellationException) throw e
            // DNS failures (UnknownHostException) and refused connections (ConnectException)
            // collapse to the single NetworkException. Anything else becomes ErrorMessageFailure
            // carrying the exception's message, or an empty string when the message is null. That
            // includes parse errors thrown by the body calls above.
            Result.failure(
                when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    -> NetworkException

                    else -> ErrorMessageFailure(e.message.orEmpty())
                },
            )
        }
    }

    /**
     * Pins the JVM-visible name, so renaming the Kotlin function without this annotation would
     * leave Java callers seeing the old name.
     */
    @JvmName("fetchQuestionByUrl")
    suspend fun fetchQuestionByUrl(url: String): Result<OrderPageResponse> {
        return try {
            val response = httpClient.request {
                // The caller's string is used as given and not joined to a question path; no
                // content type is set because the GET has no body.
                url(url)
                method = HttpMethod.Get
            }

            // Status classification and body parsing are delegated to toOrderPageResult, so this
            // method adds only the exception mapping below, and any outcome handling lives in that
            // extension.
            response.toOrderPageResult()
        } catch (e: Throwable) {
            // Cancellation must escape here for the same reason as in fetchQuestion; the mapping
            // below is identical.
            if (e is CancellationException) throw e
            Result.failure(
                when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    -> NetworkException

                    else -> ErrorMessageFailure(e.message.orEmpty())
                },
            )
        }
    }

    /**
     * Sends a POST to v1/questions/{questionId} with no body and maps the outcome as in
     * fetchQuestion; success is Unit, so nothing from the reply reaches the caller.
     */
    suspend fun fetchQuestionsList(questionId: Int): Result<Unit> {
        return try {
            val response = httpClient.request {
                url("v1/questions/")
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                url {
                    // As in fetchQuestion, questionId 7 yields the path v1/questions/7.
                    appendPathSegments(questionId.toString())
                }
            }

            // Same exhaustive classification as in fetchQuestion; each failure branch reads at
            // most one body type.
            when (response.toTypedResultCase()) {
                ResponseKindSuccess -> Result.success(response.call.body<Unit>())
                ResponseKindUnprocessable -> {
                    val serializedErrorResponse =
                        response.call.body<UnprocessableErrorResponse>()

                    Result.failure<Unit>(
                        serializedErrorResponse.toValidationError(),
                    )
                }
                ErrorKind -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<Unit>(response.toErrorByCode())
                }
                NotFoundKind -> Result.failure<Unit>(NotFoundException)
                EmptyStatus -> Result.failure<Unit>(LimitsExceededException)
                ResponseKindTimeout -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<Unit>(response.toDomainError())
                }
            }
        } catch (e: Throwable) {
            // Rethrown so that cancelling the calling coroutine is not reported as a failed
            // request.
            if (e is CancellationException) throw e
            Result.failure(
                when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    -> NetworkException

                    else -> ErrorMessageFailure(e.message.orEmpty())
                },
            )
        }
    }

    /**
     * Sends a GET to v1/questions/{questionId} and, on success, returns the list held in the data
     * field of the NetworkResponse envelope.
     */
    suspend fun fetchQuestionHistory(questionId: Int): Result<List<GetCommunityQuestionsResponse>> {
        return try {
            val response = httpClient.request {
                url("v1/questions/")
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                url {
                    appendPathSegments(questionId.toString())
                }
            }

            when (response.toTypedResultCase()) {
                // Only data is kept; any other envelope fields are dropped here, so callers
                // needing them must read the response themselves.
                ResponseKindSuccess -> Result.success(
                    response.call.body<NetworkResponse<List<GetCommunityQuestionsResponse>>>().data,
                )
                ResponseKindUnprocessable -> {
                    val serializedErrorResponse =
                        response.call.body<UnprocessableErrorResponse>()

                    Result.failure<List<GetCommunityQuestionsResponse>>(
                        serializedErrorResponse.toValidationError(),
                    )
                }
                ErrorKind -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<List<GetCommunityQuestionsResponse>>(response.toErrorByCode())
                }
                // The failure type arguments are written out because Result.failure alone cannot
                // infer the list type inside this branch.
                NotFoundKind -> Result.failure<List<GetCommunityQuestionsResponse>>(NotFoundException)
                EmptyStatus -> Result.failure<List<GetCommunityQuestionsResponse>>(LimitsExceededException)
                ResponseKindTimeout -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<List<GetCommunityQuestionsResponse>>(response.toDomainError())
                }
            }
        } catch (e: Throwable) {
            // Cancellation passes through untouched; other throwables become NetworkException or
            // ErrorMessageFailure as in fetchQuestion.
            if (e is CancellationException) throw e
            Result.failure(
                when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    -> NetworkException

                    else -> ErrorMessageFailure(e.message.orEmpty())
                },
            )
        }
    }

    /**
     * Requests one page of questions filtered by type from v1/questions/ and returns the items
     * together with their paging metadata.
     */
    suspend fun fetchQuestionsPageByType(
        type: Int,
        page: Int,
    ): Result<PagingResponse<GetCommunityQuestionsResponse>> {
        return try {
            val response = httpClient.request {
                url("v1/questions/")
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                url {
                    // Both values go into the query string, so type 2 and page 3 give
                    // v1/questions/?type=2&page=3; no check is made for zero or negative values.
                    parameters.append("type", type.toString())
                    parameters.append("page", page.toString())
                }
            }

            when (response.toTypedResultCase()) {
                ResponseKindSuccess -> {
                    // The paging envelope is read from the outer response before the new name
                    // shadows it.
                    val response =
                        response.call.body<NetworkPagingResponse<GetCommunityQuestionsResponse>>()

                    // pagesInfo and data are copied into PagingResponse, so the caller gets the
                    // page metadata needed to ask for the next page alongside the items.
                    Result.success(
                        PagingResponse(
                            response.pagesInfo,
                            response.data,
                        ),
                    )
                }
                ResponseKindUnprocessable -> {
                    val serializedErrorResponse =
                        response.call.body<UnprocessableErrorResponse>()

                    Result.failure<PagingResponse<GetCommunityQuestionsResponse>>(
                        serializedErrorResponse.toValidationError(),
                    )
                }
                ErrorKind -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<PagingResponse<GetCommunityQuestionsResponse>>(response.toErrorByCode())
                }
                NotFoundKind -> Result.failure<PagingResponse<GetCommunityQuestionsResponse>>(NotFoundException)
                // As in every method here, EmptyStatus yields LimitsExceededException without
                // reading a body.
                EmptyStatus -> Result.failure<PagingResponse<GetCommunityQuestionsResponse>>(LimitsExceededException)
                ResponseKindTimeout -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<PagingResponse<GetCommunityQuestionsResponse>>(response.toDomainError())
                }
            }
        } catch (e: Throwable) {
            // Rethrown so that cancellation of the caller is not turned into a failure Result.
            if (e is CancellationException) throw e
            Result.failure(
                when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    -> NetworkException

                    else -> ErrorMessageFailure(e.message.orEmpty())
                },
            )
        }
    }

    /**
     * Same request and result shape as fetchQuestionsPageByType, but the filter goes under a
     * different query key.
     */
    suspend fun fetchQuestionsPageByStatus(
        type: Int,
        page: Int,
    ): Result<PagingResponse<GetCommunityQuestionsResponse>> {
        return try {
            val response = httpClient.request {
                url("v1/questions/")
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                url {
                    // The argument named type is sent under the key status, so type 1 and page 2
                    // give v1/questions/?status=1&page=2.
                    parameters.append("status", type.toString())
                    parameters.append("page", page.toString())
                }
            }

            when (response.toTypedResultCase()) {
                ResponseKindSuccess -> {
                    val response =
                        response.call.body<NetworkPagingResponse<GetCommunityQuestionsResponse>>()

                    // Items and paging metadata are combined exactly as in
                    // fetchQuestionsPageByType.
                    Result.success(PagingResponse(response.pagesInfo, response.data))
                }
                ResponseKindUnprocessable -> {
                    val serializedErrorResponse =
                        response.call.body<UnprocessableErrorResponse>()

                    Result.failure<PagingResponse<GetCommunityQuestionsResponse>>(
                        serializedErrorResponse.toValidationError(),
                    )
                }
                ErrorKind -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<PagingResponse<GetCommunityQuestionsResponse>>(response.toErrorByCode())
                }
                NotFoundKind -> Result.failure<PagingResponse<GetCommunityQuestionsResponse>>(NotFoundException)
                EmptyStatus -> Result.failure<PagingResponse<GetCommunityQuestionsResponse>>(LimitsExceededException)
                ResponseKindTimeout -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<PagingResponse<GetCommunityQuestionsResponse>>(response.toDomainError())
                }
            }
        } catch (e: Throwable) {
            // Same exception handling as the other methods: cancellation escapes, connection and
            // DNS failures become NetworkException.
            if (e is CancellationException) throw e
            Result.failure(
                when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    -> NetworkException

                    else -> ErrorMessageFailure(e.message.orEmpty())
                },
            )
        }
    }

    /**
     * Pins the JVM name of this suspend function as seen from Java.
     */
    @JvmName("searchProductsByImage")
    suspend fun searchProductsByImage(
        imageSearchRequest: ImageSearchRequest,
    ): Result<ImageRecognitionResponse> {
        return try {
            val response = httpClient.request {
                // This endpoint uses its own path prefix rather than v1/questions/.
                url("mobile/v0.2/products/image-search")
                method = HttpMethod.Post
                // The body is a multipart form with one part named file that carries
                // imageSearchRequest.image.
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append(
                                "file",
                                imageSearchRequest.image,
                                Headers.build {
                                    // The part is always labelled as JPEG with the filename
                                    // image.jpg, whatever the content of the image field.
                                    append(HttpHeaders.ContentType, ContentType.Image.JPEG.toString())
                                    append(HttpHeaders.ContentDisposition, "filename=\"image.jpg\"")
                                },
                            )
                        },
                    ),
                )
                url {
                    // The query parameter mobile carries priorityRequest.label, so the request's
                    // priority travels in the URL while the image travels in the body.
                    parameters.append("mobile", imageSearchRequest.priorityRequest.label)
                }
            }

            when (response.toTypedResultCase()) {
                // On success only the data field of the NetworkResponse envelope is returned as
                // the recognition result.
                ResponseKindSuccess ->
                    Result.success(response.call.body<NetworkResponse<ImageRecognitionResponse>>().data)
                ResponseKindUnprocessable -> {
                    val serializedErrorResponse =
                        response.call.body<UnprocessableErrorResponse>()

                    Result.failure<ImageRecognitionResponse>(
                        serializedErrorResponse.toValidationError(),
                    )
                }
                ErrorKind -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<ImageRecognitionResponse>(response.toErrorByCode())
                }
                NotFoundKind -> Result.failure<ImageRecognitionResponse>(NotFoundException)
                EmptyStatus -> Result.failure<ImageRecognitionResponse>(LimitsExceededException)
                ResponseKindTimeout -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<ImageRecognitionResponse>(response.toDomainError())
                }
            }
        } catch (e: Throwable) {
            // Failures during upload are mapped like any other request: connection problems become
            // NetworkException, anything else ErrorMessageFailure.
            if (e is CancellationException) throw e
            Result.failure(
                when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    -> NetworkException

                    else -> ErrorMessageFailure(e.message.orEmpty())
                },
            )
        }
    }

    /**
     * Builds the same request as fetchQuestionsList: a POST to v1/questions/{questionId} with no
     * body, and success yields Unit.
     */
    suspend fun deleteQuestion(questionId: Int): Result<Unit> {
        return try {
            val response = httpClient.request {
                url("v1/questions/")
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                url {
                    appendPathSegments(questionId.toString())
                }
            }

            // Outcome mapping is the same as in fetchQuestion, so a not-found reply becomes the
            // shared NotFoundException.
            when (response.toTypedResultCase()) {
                ResponseKindSuccess -> Result.success(response.call.body<Unit>())
                ResponseKindUnprocessable -> {
                    val serializedErrorResponse =
                        response.call.body<UnprocessableErrorResponse>()

                    Result.failure<Unit>(
                        serializedErrorResponse.toValidationError(),
                    )
                }
                ErrorKind -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<Unit>(response.toErrorByCode())
                }
                NotFoundKind -> Result.failure<Unit>(NotFoundException)
                EmptyStatus -> Result.failure<Unit>(LimitsExceededException)
                ResponseKindTimeout -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<Unit>(response.toDomainError())
                }
            }
        } catch (e: Throwable) {
            // Rethrown so a cancelled caller stops rather than seeing a failed call.
            if (e is CancellationException) throw e
            Result.failure(
                when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    -> NetworkException

                    else -> ErrorMessageFailure(e.message.orEmpty())
                },
            )
        }
    }

    /**
     * Pins the JVM name of the token call.
     */
    @JvmName("requestToken")
    suspend fun requestToken(data: RefreshAccessTokenRequest?): Result<TokenResponse> {
        return try {
            val response = httpClient.request {
                url("auth/v1/tokens")
                method = HttpMethod.Patch
                // The JSON content type is set before setBody, so the request object is sent as
                // JSON.
                contentType(ContentType.Application.Json)
                setBody(data)
            }

            when (response.toTypedResultCase()) {
                ResponseKindSuccess ->
                    Result.success(response.call.body<NetworkResponse<TokenResponse>>().data)
                ResponseKindUnprocessable -> {
                    val serializedErrorResponse =
                        response.call.body<UnprocessableErrorResponse>()

                    Result.failure<TokenResponse>(
                        serializedErrorResponse.toValidationError(),
                    )
                }
                ErrorKind -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<TokenResponse>(response.toErrorByCode())
                }
                // As in every method here, a not-found reply is returned as a failure rather than
                // thrown, so callers must inspect the Result.
                NotFoundKind -> Result.failure<TokenResponse>(NotFoundException)
                EmptyStatus -> Result.failure<TokenResponse>(LimitsExceededException)
                ResponseKindTimeout -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<TokenResponse>(response.toDomainError())
                }
            }
        } catch (e: Throwable) {
            // Cancellation during a token call escapes as in the other methods; other throwables
            // become failures.
            if (e is CancellationException) throw e
            Result.failure(
                when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    -> NetworkException

                    else -> ErrorMessageFailure(e.message.orEmpty())
                },
            )
        }
    }

    /**
     * Builds the same request as fetchQuestion: a DELETE to v1/questions/{questionId} with no
     * body, and success yields Unit.
     */
    suspend fun removeQuestion(questionId: Int): Result<Unit> {
        return try {
            val response = httpClient.request {
                url("v1/questions/")
                method = HttpMethod.Delete
                contentType(ContentType.Application.Json)
                url {
                    appendPathSegments(questionId.toString())
                }
            }

            // The response is classified the same way as in every other method of this class.
            when (response.toTypedResultCase()) {
                ResponseKindSuccess -> Result.success(response.call.body<Unit>())
                ResponseKindUnprocessable -> {
                    val serializedErrorResponse =
                        response.call.body<UnprocessableErrorResponse>()

                    Result.failure<Unit>(
                        serializedErrorResponse.toValidationError(),
                    )
                }
                ErrorKind -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<Unit>(response.toErrorByCode())
                }
                NotFoundKind -> Result.failure<Unit>(NotFoundException)
                EmptyStatus -> Result.failure<Unit>(LimitsExceededException)
                ResponseKindTimeout -> {
                    val response =
                        response.call.body<ErrorResponse>()

                    Result.failure<Unit>(response.toDomainError())
                }
            }
        } catch (e: Throwable) {
            // Rethrown so that cancellation propagates. The when below maps connection failures to
            // NetworkException and anything else to ErrorMessageFailure.
            if (e is CancellationException) throw e
            Result.failure(
                when (e) {
                    is UnknownHostException,
                    is ConnectException,
                    -> NetworkException

                    else -> ErrorMessageFailure(e.message.orEmpty())
                },
            )
        }
    }
}
