package app.network3

import app.cosmetics.product.GetProductRenraTorResponse
import app.cosmetics.product.GetProductRequestResponse
import app.cosmetics.product.GetProductResponse
import app.cosmetics.product.GetSunscreenProductResponse
import app.cosmetics.product.PopularProductResponse
import app.cosmetics.product.ProductCategoryResponse
import app.cosmetics.product.ProductManualSearchResponse
import app.cosmetics.product.ProductOnRequestResponse
import app.cosmetics.product.SkinMatchResponse
import app.data.HttpCallExecutor
import app.dorbelor.QuestionsResponse
import app.model.QuestionDto
import app.model.rating.CurrentMysteryProductResponse
import app.model.rating.MysteryProductPushAnswerRequest
import app.model.rating.MysteryProductPushAnswerResponse
import app.model.tier.CreateProductRequest
import app.model.tier.CreateProductResponse
import app.network.model.ErrorResponse
import app.network.model.NetworkPagingObjectResponse
import app.network.model.NetworkPagingResponse
import app.network.model.NetworkResponse
import app.network.model.PagingObjectResponse
import app.network.model.PagingResponse
import app.network.model.UnprocessableErrorResponse
import app.product.update.UpdateProductRequest
import app.review4.CreateProductUserReviewRequest
import app.review4.GetAllProductUserReviewsResponse
import app.review4.ProductUserReviewResponse
import app.review4.ProductUserReviewsResponse
import app.serialization.BarcodeRecognitionRequest
import app.serialization.BarcodeRecognitionResponse
import app.serializer.BrandResponse
import app.serializers.GetCommunityMostPopularMessagesResponse
import app.serializers.PostCommunityAddMessageRequest
import app.serializers2.PeltaViaFullProfileResponse
import app.serializers2.PeltaViaProfileUpdateRequest
import app.serializers2.PeltaViaProfileUpdateResponse
import app.transport.RequestUrlBuilder
import app.uvindex.model.GetUvIndexResponse
import errors.DomainError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.parameters
import io.ktor.http.path
import io.ktor.util.reflect.typeInfo
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import network.PageParamsUrlBuilder
import network.PagedUrlBuilder
import x80.b
import x80.c
import app.net.EmptyStatus
import app.net.ErrorKind
import app.net.NotFoundKind
import app.net.ResponseKindSuccess
import app.net.ResponseKindTimeout
import app.net.ResponseKindUnprocessable
import app.net.statusToResult
import app.net.toDomainError
import app.net.toErrorByCode
import app.net.toValidationError
import app.net.ResponseKindTimeout as ServerErrorKind
import app.net.ErrorKind as ClientErrorKind
import app.net.EmptyStatus as LimitsExceededKind
import app.net.EmptyStatus as LimitsKind
import app.net.EmptyStatus as ResponseKindLimitsExceeded
import app.net.EmptyStatus as ResponseKindTooManyRequests
import app.net.ErrorKind as ResponseKindError
import app.net.NotFoundKind as ResponseKindNotFound
import app.net.NotFoundKind as NotFound
import app.net.ResponseKindTimeout as Timeout
import app.net.statusToResult as toResponseKind
import app.net.statusToResult as parseResponseStatusType
import app.net.toValidationError as toUnprocessableException
import app.net.toValidationError as unprocessableFailure
import app.net.toValidationError as mapToValidationError
import app.net.toErrorByCode as toClientException
import app.net.toErrorByCode as toErrorException
import app.net.toErrorByCode as errorFailure
import app.net.toErrorByCode as mapToAppError
import app.net.toErrorByCode as toRejectedError
import app.net.toErrorByCode as toValidationErrorByCode
import app.net.toDomainError as toServerException
import app.net.toDomainError as toTimeoutException
import app.net.toDomainError as timeoutFailure
import app.net.toDomainError as mapToTimeoutError
import app.error.AppException
import app.error.ErrorMessageFailure
import app.error.UnknownException
import app.error.LimitsExceededException.INSTANCE as LimitsExceededException
import app.error.NetworkException.INSTANCE as NetworkException
import app.error.NotFoundException.INSTANCE as NotFoundException
import app.error.NoNetworkException
import app.error.TooManyAttemptsException


/**
 * All requests go through client, and the paths given in the methods below carry no scheme or
 * host. Every method reads the response kind first and decodes a body only in the branch that
 * needs it, so bodyless kinds such as NotFoundKind never touch the payload.
 */
class CosmeticsRemoteSource(
    val client: HttpClient,
    // Client role: 3 takes the signature client, every other value the plain HTTP client.
    variant: Int
) {

    /**
     * Sends the coordinates as the lat and lon query parameters and returns only the data field of
     * the NetworkResponse envelope. The when names the six kinds partly through import aliases.
     * ServerErrorKind is ResponseKindTimeout, ClientErrorKind is ErrorKind and LimitsExceededKind
     * is EmptyStatus, so this mapping matches the other methods even though the names differ.
     */
    @JvmName("getUvIndex")
    suspend fun getUvIndex(
        latitude: Double,
        longitude: Double
    ): Result<GetUvIndexResponse> = try {
        val response = client.request("weather/v1/uvi") {
            method = HttpMethod.b
            contentType(ContentType.Application.Json)
            url {
                // Double.toString gives plain decimals for ordinary coordinates, so latitude 48.5
                // goes out as lat=48.5. Magnitudes below 0.001, such as 0.0001, come out in
                // scientific form as 1.0E-4.
                parameters.append("lat", latitude.toString())
                parameters.append("lon", longitude.toString())
            }
        }
        // toResponseKind is statusToResult under an import alias. The when is used as an
        // expression without an else, so it must keep naming every kind for the function to
        // compile.
        when (response.toResponseKind()) {
            ResponseKindSuccess ->
                Result.success(response.body<NetworkResponse<GetUvIndexResponse>>().data)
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
        // Any throwable from the request or from decoding a body lands here. Cancellation is
        // rethrown, connection and host-lookup failures become NetworkException, and anything
        // else becomes ErrorMessageFailure, with an empty text when the message is null.
        Result.failure(
            when (cause) {
                is CancellationException -> throw cause
                is ConnectException,
                is UnknownHostException -> NetworkException
                else -> ErrorMessageFailure(cause.message.orEmpty())
            }
        )
    }

    /**
     * Appends id as a path segment after v1/messages, so id 42 targets that message's own path
     * instead of a query parameter. Success yields Unit. The failure branches match getUvIndex
     * kind for kind, including LimitsExceededKind, which is EmptyStatus, mapping to
     * LimitsExceededException.
     */
    @JvmName("markMessageRead")
    suspend fun markMessageRead(id: Int): Result<Unit> = try {
        val response = client.request("v1/messages/") {
            method = HttpMethod.c
            contentType(ContentType.Application.Json)
            url {
                appendPathSegments(id.toString())
            }
        }
        when (response.toResponseKind()) {
            ResponseKindSuccess -> {
                // The body is read as Unit only to finish with the response. Its value is dropped
                // and Result.success(Unit) is returned either way.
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
        // Checking cancellation before the mapping lets a cancelled coroutine stop instead of
        // being reported as an ErrorMessageFailure with the cancellation message.
        if (cause is CancellationException) throw cause
        Result.failure(
            when (cause) {
                is ConnectException,
                is UnknownHostException -> NetworkException
                else -> ErrorMessageFailure(cause.message.orEmpty())
            }
        )
    }

    /**
     * POSTs an answer for the mystery product, with id added as a path segment after
     * mobile/v0.2/mystery-product. A null body is not skipped: the literal text {} is sent under
     * the JSON content type instead. The declared Result type admits a null payload, and success
     * passes on whatever data the envelope holds.
     */
    @JvmName("postProduct")
    suspend fun postProduct(
        id: String,
        body: MysteryProductPushAnswerRequest?,
    ): Result<MysteryProductPushAnswerResponse?> {
        return try {
            val response = client.post {
                url("mobile/v0.2/mystery-product")
                contentType(ContentType.Application.Json)
                if (body != null) {
                    setBody(body)
                } else {
                    // This sends the two characters {} as the body text, not an absent body. The
                    // server therefore receives an empty JSON object whenever the caller passes
                    // null.
                    setBody("{}")
                }

                // This url block runs after url(String) has set the base path, so the id lands on
                // top of it. If the order were swapped, url(String) would take the whole URL from
                // its string and drop the segment added before it.
                url {
                    appendPathSegments(id)
                }
            }

            when (response.toResponseKind()) {
                ResponseKindSuccess -> Result.success(
                    response
                        .body<NetworkResponse<MysteryProductPushAnswerResponse>>()
                        .data,
                )

                ResponseKindUnprocessable -> {
                    val error = response.body<UnprocessableErrorResponse>()
                    Result.failure(error.toValidationError())
                }

                ResponseKindTimeout -> {
                    val error = response.body<ErrorResponse>()
                    Result.failure(error.toDomainError())
                }

                NotFoundKind -> Result.failure(NotFoundException)

                ErrorKind -> {
                    val error = response.body<ErrorResponse>()

                    Result.failure(error.toErrorByCode())
                }

                // EmptyStatus reads no body and always fails with the LimitsExceededException
                // instance.
                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        } catch (exception: Throwable) {
            if (exception is CancellationException) throw exception
            when (exception) {
                is UnknownHostException, is ConnectException -> Result.failure(NetworkException)

                else -> Result.failure(ErrorMessageFailure(exception.message.orEmpty()))
            }
        }
    }

    /**
     * Sends a PUT with no body to the mystery-product path plus id, using the same url(String)
     * then url-block order as postProduct. Success wraps body<Unit>(), which is Unit. The failure
     * mapping is identical to postProduct.
     */
    @JvmName("trackEvent")
    suspend fun trackEvent(id: String): Result<Unit> {
        return try {
            val response = client.put {
                url("mobile/v0.2/mystery-product")
                contentType(ContentType.Application.Json)
                url {
                    appendPathSegments(id)
                }
            }

            when (response.toResponseKind()) {
                ResponseKindSuccess -> Result.success(response.body<Unit>())

                ResponseKindUnprocessable -> {
                    val error = response.body<UnprocessableErrorResponse>()
                    Result.failure(error.toValidationError())
                }

                ResponseKindTimeout -> {
                    val error = response.body<ErrorResponse>()
                    Result.failure(error.toDomainError())
                }

                NotFoundKind -> Result.failure(NotFoundException)

                ErrorKind -> {
                    val error = response.body<ErrorResponse>()

                    Result.failure(error.toErrorByCode())
                }

                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        } catch (exception: Throwable) {
            if (exception is CancellationException) throw exception
            when (exception) {
                is UnknownHostException, is ConnectException -> Result.failure(NetworkException)

                else -> Result.failure(ErrorMessageFailure(exception.message.orEmpty()))
            }
        }
    }

    /**
     * Posts message as JSON to v1/messages/ and passes id as the id query parameter rather than a
     * path segment, unlike markMessageRead, so id 7 gives ?id=7. Bodies are read from
     * response.call, the call this response belongs to.
     */
    @JvmName("addMessage")
    suspend fun addMessage(
        id: Int,
        message: PostCommunityAddMessageRequest
    ): Result<GetCommunityMostPopularMessagesResponse> {
        return try {
            val response = client.request("v1/messages/") {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                setBody(message)
                url { parameters.append("id", id.toString()) }
            }
            // Each response kind is read into its own body type
            when (response.statusToResult()) {
                ResponseKindSuccess -> {
                    Result.success(
                        response.call
                            .body<NetworkResponse<GetCommunityMostPopularMessagesResponse>>()
                            .data
                    )
                }
                ResponseKindUnprocessable -> {
                    val error = response.call.body<UnprocessableErrorResponse>()
                    Result.failure(error.toValidationError())
                }
                ErrorKind -> {
                    val error = response.call.body<ErrorResponse>()
                    Result.failure(error.toErrorByCode())
                }
                NotFoundKind -> {
                    Result.failure(NotFoundException)
                }
                ResponseKindTimeout -> {
                    val error = response.call.body<ErrorResponse>()
                    Result.failure(error.toDomainError())
                }
                EmptyStatus -> {
                    Result.failure(LimitsExceededException)
                }
            }
        } catch (throwable: Throwable) {
            // Cancellation leaves this function before Result.failure is built, so callers never
            // see a Result holding a CancellationException.
            if (throwable is CancellationException) throw throwable
            Result.failure(when (throwable) {
                is UnknownHostException,
                is ConnectException -> NetworkException
                else -> {
                    ErrorMessageFailure(throwable.message.orEmpty())
                }
            })
        }
    }

    /**
     * Sends a multipart PUT to mobile/v0.2/products/requests/ with productId interpolated straight
     * into the path string. The form has two parts. The request part carries body.toString(), so
     * its content is whatever that toString produces. The image part carries the raw bytes. No
     * JSON content type is set here, because the multipart content supplies its own.
     */
    @JvmName("uploadProductRequest")
    suspend fun uploadProductRequest(
        productId: String,
        body: UpdateProductRequest,
        imageBytes: ByteArray,
        imagePreview: Map<String, Any>
    ): Result<ProductOnRequestResponse> {
        return try {
            val responseApi = client.request("mobile/v0.2/products/requests/$productId") {
                method = HttpMethod.Put
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append("request", body.toString())
                            // Each imagePreview entry becomes a header of the image part, with the
                            // value turned into text by toString. For example, an entry of
                            // Content-Type to image/jpeg gives that part a Content-Type:
                            // image/jpeg header. An empty map adds no extra headers.
                            append("image", imageBytes, Headers.build {
                                imagePreview.forEach { (key, value) -> append(key, value.toString()) }
                            })
                        }
                    )
                )
            }

            // The failure branches match addMessage one for one. The only change from the shared
            // pattern is the decoded success type, ProductOnRequestResponse.
            when (responseApi.statusToResult()) {
                ResponseKindSuccess -> {
                    Result.success(responseApi.call.body<NetworkResponse<ProductOnRequestResponse>>().data)
                }
                ResponseKindUnprocessable -> {
                    val error = responseApi.call.body<UnprocessableErrorResponse>()
                    Result.failure(error.toValidationError())
                }
                ErrorKind -> {
                    val error = responseApi.call.body<ErrorResponse>()
                    Result.failure(error.toErrorByCode())
                }
                NotFoundKind -> {
                    Result.failure(NotFoundException)
                }
                ResponseKindTimeout -> {
                    val error = responseApi.call.body<ErrorResponse>()
                    Result.failure(error.toDomainError())
                }
                EmptyStatus -> {
                    Result.failure(LimitsExceededException)
                }
            }
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            Result.failure(when (throwable) {
                is UnknownHostException,
                is ConnectException -> NetworkException
                else -> {
                    ErrorMessageFailure(throwable.message.orEmpty())
                }
            })
        }
    }

    /**
     * Posts a review for productId to mobile/v0.2/user-reviews/ with the id as a path segment.
     * Status mapping goes to handleUserReviewsResponse and thrown errors go to handleFailure.
     * Because handleUserReviewsResponse is called inside the try, a body that fails to decode
     * there still ends in handleFailure.
     */
    @JvmName("fetchUserReviews")
    suspend fun fetchUserReviews(
        productId: String,
        request: CreateProductUserReviewRequest?,
    ): Result<ProductUserReviewResponse> =
        try {
            val response = client.post {
                url("mobile/v0.2/user-reviews/")
                contentType(ContentType.Application.Json)
                if (request == null) {
                    // Passing typeInfo explicitly gives the content converter the request type for
                    // the null value, rather than the type Kotlin would infer from a bare null.
                    setBody(null, typeInfo<CreateProductUserReviewRequest>())
                } else {
                    setBody(request)
                }

                url {
                    appendPathSegments(productId)
                }
            }
            handleUserReviewsResponse(response)
        } catch (t: Throwable) {
            // handleFailure is generic in T, which is inferred here as ProductUserReviewResponse.
            // It rethrows cancellation itself, so no check is needed at this call site.
            handleFailure(t)
        }

    /**
     * Posts the skin-profile update as JSON and sends a null request the same way as
     * fetchUserReviews, with explicit type info. Status mapping goes to handleSkinProfileResponse
     * and thrown errors go to handleFailure. That means lost connectivity shows up as
     * DomainError.HTTPError.ClientError.NoConnection rather than the NetworkException used by most
     * other methods.
     */
    @JvmName("fetchSkinProfile")
    suspend fun fetchSkinProfile(request: PeltaViaProfileUpdateRequest?): Result<PeltaViaProfileUpdateResponse?> =
        try {
            val response = client.post {
                url("mobile/v0.2/skin-profile")
                contentType(ContentType.Application.Json)

                if (request == null) {
                    setBody(null, typeInfo<PeltaViaProfileUpdateRequest>())
                } else {
                    setBody(request)
                }
            }
            handleSkinProfileResponse(response)
        } catch (t: Throwable) {
            handleFailure(t)
        }

    /**
     * Maps a review response to a Result and uses DomainError values for the bodyless kinds.
     * NotFoundKind gives ClientError.NotFoundError and EmptyStatus gives ClientError.Timeout.
     * ErrorKind bodies go through toRejectedError, which is toErrorByCode under an import alias. A
     * body that fails to decode throws out of this function, so the caller's catch must surround
     * the call.
     */
    private suspend fun handleUserReviewsResponse(response: HttpResponse): Result<ProductUserReviewResponse> =
        when (response.statusToResult()) {
            ResponseKindSuccess -> {
                with(response) {
                    Result.success(call.body<NetworkResponse<ProductUserReviewResponse>>().data)
                }
            }
            ResponseKindUnprocessable -> {
                Result.failure(response.call.body<UnprocessableErrorResponse>().toValidationError())
            }
            ErrorKind -> {
                Result.failure(response.call.body<ErrorResponse>().toRejectedError())
            }
            NotFoundKind -> {
                Result.failure(DomainError.HTTPError.ClientError.NotFoundError)
            }
            ResponseKindTimeout -> {
                Result.failure(response.call.body<ErrorResponse>().toDomainError())
            }
            EmptyStatus -> {
                Result.failure(DomainError.HTTPError.ClientError.Timeout)
            }
        }

    /**
     * Follows handleUserReviewsResponse kind for kind, including EmptyStatus mapping to
     * ClientError.Timeout. Only the decoded success type differs, and its Result admits a null
     * payload.
     */
    private suspend fun handleSkinProfileResponse(response: HttpResponse): Result<PeltaViaProfileUpdateResponse?> =
        when (response.statusToResult()) {
            ResponseKindSuccess -> {
                with(response) {
                    Result.success(call.body<NetworkResponse<PeltaViaProfileUpdateResponse>>().data)
                }
            }
            ResponseKindUnprocessable -> {
                Result.failure(response.call.body<UnprocessableErrorResponse>().toValidationError())
            }
            ErrorKind -> {
                Result.failure(response.call.body<ErrorResponse>().toRejectedError())
            }
            NotFoundKind -> {
                Result.failure(DomainError.HTTPError.ClientError.NotFoundError)
            }
            ResponseKindTimeout -> {
                Result.failure(response.call.body<ErrorResponse>().toDomainError())
            }
            EmptyStatus -> {
                Result.failure(DomainError.HTTPError.ClientError.Timeout)
            }
        }

    // Connection problems become NoConnection; anything else keeps its message.
    private fun <T> handleFailure(t: Throwable): Result<T> =
        when (t) {
            is CancellationException -> throw t
            is UnknownHostException, is ConnectException -> {
                // Only fetchUserReviews with a product id and fetchSkinProfile with a request use
                // this helper. Callers of those two therefore get this DomainError for host-lookup
                // or connection failures, instead of NetworkException.
                Result.failure(DomainError.HTTPError.ClientError.NoConnection)
            }
            else -> {
                Result.failure(ErrorMessageFailure(t.message.orEmpty()))
            }
        }

    /**
     * Exceptions but cancellation never escape; they come back as failures through runCatchingHandled. Only the
     * data field of the response envelope is returned on success.
     */
    @JvmName("addAnswer")
    suspend fun addAnswer(id: Int, body: PostCommunityAddMessageRequest? = null): Result<GetCommunityMostPopularMessagesResponse> =
        runCatchingHandled {
            // Unlike fetchUserReviews, the reified setBody type here is already the nullable
            // PostCommunityAddMessageRequest taken from the parameter, so the default null needs
            // no explicit typeInfo. The id becomes a path segment after v1/questions, so 12 is
            // added as the last segment.
            val response: HttpResponse = client.post("v1/questions/") {
                contentType(ContentType.Application.Json)
                setBody(body)
                url { appendPathSegments(id.toString()) }
            }
            // result is the HttpClientCall behind response, and every body in the branches below
            // is decoded from it.
            val result = response.call
            when (response.statusToResult()) {
                ErrorKind -> {
                    Result.failure(
                        result.body<ErrorResponse>().toErrorByCode()
                    )
                }

                ResponseKindUnprocessable -> {
                    Result.failure(
                        result.body<UnprocessableErrorResponse>().toValidationError()
                    )
                }

                ResponseKindSuccess -> {
                    Result.success(result.body<NetworkResponse<GetCommunityMostPopularMessagesResponse>>().data)
                }

                NotFoundKind -> {
                    Result.failure(NotFoundException)
                }

                EmptyStatus -> {
                    Result.failure(LimitsExceededException)
                }

                ResponseKindTimeout -> {
                    Result.failure(result.body<ErrorResponse>().toDomainError())
                }
            }
        }

    /**
     * Builds the path by string interpolation from both barcode fields. For example, format EAN_13
     * and value 12345 give mobile/v0.2/barcodes/EAN_13/12345. The format is also sent again as the
     * format query parameter. The whole request and the mapping run inside runCatchingHandled, so
     * thrown errors come back as failures.
     */
    @JvmName("getBarcode")
    suspend fun getBarcode(request: BarcodeRecognitionRequest): Result<BarcodeRecognitionResponse> {
        val path = "mobile/v0.2/barcodes/${request.barcodeFormat}/${request.barcodeValue}"
        // runCatchingHandled is inline, so this block can call the suspending client.get and body
        // even though the lambda type itself is not suspend.
        return runCatchingHandled {
            val response: HttpResponse = client.get(path) {
                url { parameters.append("format", request.barcodeFormat) }
            }
            val result = response.call
            // The branches are listed in a different order than in most methods, but the when
            // still names each of the six kinds once, so the order has no effect.
            when (response.statusToResult()) {
                ErrorKind ->
                    Result.failure(result.body<ErrorResponse>().toErrorByCode())
                ResponseKindUnprocessable ->
                    Result.failure(result.body<UnprocessableErrorResponse>().toValidationError())
                ResponseKindSuccess ->
                    Result.success(
                        result.body<NetworkResponse<BarcodeRecognitionResponse>>().data
                    )
                NotFoundKind ->
                    Result.failure(NotFoundException)
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
                ResponseKindTimeout ->
                    Result.failure(result.body<ErrorResponse>().toDomainError())
            }
        }
    }

    // Connection problems become NetworkException, any other failure carries its message.
    private inline fun <T> runCatchingHandled(action: () -> Result<T>): Result<T> =
        runCatching(action).getOrElse { throwable ->
            when (throwable) {
                is CancellationException -> throw throwable
                is UnknownHostException,
                is ConnectException, -> Result.failure(NetworkException)

                else -> Result.failure(ErrorMessageFailure(throwable.message.orEmpty()))
            }
        }

    // Sends product requests and user reviews over the HTTP client and maps the responses to results.
    @JvmName("sendProductRequest")
    suspend fun sendProductRequest(request: CreateProductRequest?): Result<CreateProductResponse> {
        // Posts request as the JSON body of mobile/v0.2/products/requests/. The parameter is
        // nullable and setBody takes its declared type, so a null request is still handed to
        // setBody. Each branch reads response.body directly rather than through response.call, and
        // both decode the same response.
        return try {
            val response: HttpResponse = client.post {
                url(urlString = "mobile/v0.2/products/requests/")
                contentType(type = ContentType.Application.Json)
                setBody(body = request)
            }

            when (response.statusToResult()) {
                ResponseKindSuccess -> {
                    val body = response.body<NetworkResponse<CreateProductResponse>>().data
                    Result.success(body)
                }
                ResponseKindUnprocessable -> {
                    val error = response.body<UnprocessableErrorResponse>().toValidationError()
                    Result.failure(error)
                }
                ErrorKind -> {
                    val error = response.body<ErrorResponse>().toErrorByCode()
                    Result.failure(error)
                }
                NotFoundKind -> Result.failure(NotFoundException)
                ResponseKindTimeout -> {
                    val error = response.body<ErrorResponse>().toDomainError()
                    Result.failure(error)
                }
                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown here, so only real request or decoding failures reach the
            // mapping below.
            if (e is CancellationException) throw e
            // Host lookup and connection failures count as a missing network.
            val failure = when (e) {
                is UnknownHostException, is ConnectException -> NetworkException
                else -> ErrorMessageFailure(e.message.orEmpty())
            }
            Result.failure(failure)
        }
    }

    /**
     * Posts request to mobile/v0.2/user-reviews/products with productId as a path segment, so it
     * targets a different path than fetchUserReviews. Its mapping is that of sendProductRequest,
     * with NotFoundException and LimitsExceededException for the bodyless kinds rather than the
     * DomainError values of handleUserReviewsResponse.
     */
    @JvmName("fetchUserReviews2")
    suspend fun fetchUserReviews2(productId: String, request: CreateProductUserReviewRequest?): Result<ProductUserReviewResponse> {
        return try {
            val response: HttpResponse = client.post {
                url(urlString = "mobile/v0.2/user-reviews/products")
                contentType(type = ContentType.Application.Json)
                setBody(body = request)
                url {
                    appendPathSegments(productId)
                }
            }

            when (response.statusToResult()) {
                ResponseKindSuccess -> {
                    val body = response.body<NetworkResponse<ProductUserReviewResponse>>().data
                    Result.success(body)
                }
                ResponseKindUnprocessable -> {
                    val error = response.body<UnprocessableErrorResponse>().toValidationError()
                    Result.failure(error)
                }
                ErrorKind -> {
                    val error = response.body<ErrorResponse>().toErrorByCode()
                    Result.failure(error)
                }
                NotFoundKind -> Result.failure(NotFoundException)
                ResponseKindTimeout -> {
                    val error = response.body<ErrorResponse>().toDomainError()
                    Result.failure(error)
                }
                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            val failure = when (e) {
                is UnknownHostException, is ConnectException -> NetworkException
                else -> ErrorMessageFailure(e.message.orEmpty())
            }
            Result.failure(failure)
        }
    }

    /**
     * Builds the DELETE in a standalone HttpRequestBuilder and runs it with
     * HttpStatement(...).execute() on client, instead of an extension call on client. The token is
     * added as a path segment after mobile/v0.2/user-reviews. Its error set differs from most
     * methods. EmptyStatus, imported here as ResponseKindTooManyRequests, fails with
     * TooManyAttemptsException. Thrown errors map to NoNetworkException or UnknownException rather
     * than NetworkException or ErrorMessageFailure.
     */
    @JvmName("deleteReview")
    suspend fun deleteReview(token: String): Result<Unit> = try {
        val requestKind = HttpRequestBuilder().apply {
            url("mobile/v0.2/user-reviews/")
            method = HttpMethod.Delete
            url {
                appendPathSegments(token)
            }
        }
        // The builder is fully configured before the statement is created, because execute sends
        // the request exactly as the builder stands at that point.
        val response = HttpStatement(requestKind, client).execute()
        when (response.statusToResult()) {
            ResponseKindSuccess -> {
                response.body<Unit>()
                Result.success(Unit)
            }
            ResponseKindUnprocessable -> {
                val error = response.body<UnprocessableErrorResponse>().toValidationError()
                Result.failure(error)
            }
            // ResponseKindError and ResponseKindNotFound are import aliases of ErrorKind and
            // NotFoundKind, so this when covers the same six kinds as the other methods.
            ResponseKindError -> {
                val error = response.body<ErrorResponse>().toErrorByCode()
                Result.failure(error)
            }
            ResponseKindNotFound -> {
                val error = NotFoundException
                Result.failure(error)
            }
            ResponseKindTimeout -> {
                val error = response.body<ErrorResponse>().toDomainError()
                Result.failure(error)
            }
            ResponseKindTooManyRequests -> {
                val error = TooManyAttemptsException
                Result.failure(error)
            }
        }
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        // Host-lookup and connection failures take two separate branches that both give
        // NoNetworkException. Any other throwable keeps its message, or an empty one when it is
        // null, inside UnknownException.
        val error = when (throwable) {
            is UnknownHostException -> NoNetworkException
            is ConnectException -> NoNetworkException
            else -> UnknownException(throwable.message.orEmpty())
        }
        Result.failure(error)
    }

    /**
     * Sends a DELETE to v1/messages/ with status appended as a path segment, so status 3 becomes
     * the last segment. Apart from the path and the JSON content type, it matches deleteReview.
     * That includes TooManyAttemptsException for EmptyStatus and NoNetworkException or
     * UnknownException for thrown errors.
     */
    @JvmName("fetchMessages")
    suspend fun fetchMessages(status: Int): Result<Unit> = try {
        val requestKind = HttpRequestBuilder().apply {
            url("v1/messages/")
            method = HttpMethod.Delete
            contentType(ContentType.Application.Json)
            url {
                appendPathSegments(status.toString())
            }
        }
        val response = HttpStatement(requestKind, client).execute()
        when (response.statusToResult()) {
            ResponseKindSuccess -> {
                response.body<Unit>()
                Result.success(Unit)
            }
            ResponseKindUnprocessable -> {
                val error = response.body<UnprocessableErrorResponse>().toValidationError()
                Result.failure(error)
            }
            ResponseKindError -> {
                val error = response.body<ErrorResponse>().toErrorByCode()
                Result.failure(error)
            }
            ResponseKindNotFound -> {
                val error = NotFoundException
                Result.failure(error)
            }
            ResponseKindTimeout -> {
                val error = response.body<ErrorResponse>().toDomainError()
                Result.failure(error)
            }
            ResponseKindTooManyRequests -> {
                val error = TooManyAttemptsException
                Result.failure(error)
            }
        }
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        val error = when (throwable) {
            is UnknownHostException -> NoNetworkException
            is ConnectException -> NoNetworkException
            else -> UnknownException(throwable.message.orEmpty())
        }
        Result.failure(error)
    }

    // Remote data source for cosmetics. Each lookup sends a request, maps the
    // response kind to a result, and wraps any failure for the caller.
    @JvmName("getUserReviews")
    suspend fun getUserReviews(
        productId: Int,
        pageNumber: Int
    ): Result<PagingResponse<GetAllProductUserReviewsResponse>> {
        // Sends product and page as query parameters, so product 15 and page 2 give
        // ?product=15&page=2. The builder and client go to HttpCallExecutor. The value its
        // execute() returns is classified and decoded below in the same way as the responses
        // elsewhere.
        return try {
            val response = HttpCallExecutor(
                request = HttpRequestBuilder().apply {
                    url("mobile/v0.2/user-reviews/")
                    method = HttpMethod.Get
                    contentType(ContentType.Application.Json)
                    url { parameters.append("product", productId.toString()); parameters.append("page", pageNumber.toString()) }
                },
                httpClient = client
            ).execute()

            when (response.statusToResult()) {
                ResponseKindSuccess -> {
                    // The paging envelope is unwrapped into PagingResponse with pagesInfo first
                    // and data second. The page information survives, unlike the single-object
                    // calls that return data alone.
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
                ResponseKindNotFound -> Result.failure(NotFoundException)
                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(
                when (e) {
                    is UnknownHostException, is ConnectException -> NetworkException
                    else -> ErrorMessageFailure(e.message.orEmpty())
                }
            )
        }
    }

    /**
     * Pages through brands. The base path is set with url(String), and the type, page number and
     * query reach the request only through what HitResult applies to the URL afterwards. A
     * url(String) placed after that call would replace the whole URL again.
     */
    @JvmName("getBrands")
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
                    // This call must stay after url("mobile/v0.2/brands/") so that it works on the
                    // path that is already set.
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
            if (e is CancellationException) throw e
            Result.failure(
                when (e) {
                    is UnknownHostException, is ConnectException ->
                        NetworkException
                    else -> ErrorMessageFailure(e.message.orEmpty())
                }
            )
        }
    }

    /**
     * Fetches the current mystery product with a plain GET on the path that postProduct and
     * trackEvent extend with an id. Each of the six kinds appears once in the when, so the branch
     * order does not matter.
     */
    @JvmName("getMysteryProduct")
    suspend fun getMysteryProduct(): Result<CurrentMysteryProductResponse> {
        return try {
            val response = client.request {
                url("mobile/v0.2/mystery-product")
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
            }
            when (response.statusToResult()) {
               ResponseKindSuccess -> Result.success(response.body<NetworkResponse<CurrentMysteryProductResponse>>().data)
               ResponseKindUnprocessable -> Result.failure(response.body<UnprocessableErrorResponse>().toValidationError())
               ErrorKind -> Result.failure(response.body<ErrorResponse>().toErrorByCode())
               NotFoundKind -> Result.failure(NotFoundException)
               EmptyStatus -> Result.failure(LimitsExceededException)
               ResponseKindTimeout -> Result.failure(response.body<ErrorResponse>().toDomainError())
            }
        } catch (exception: Throwable) {
            if (exception is CancellationException) throw exception
            // Any throwable but cancellation, including a body that fails to deserialize, becomes a failed Result.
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

    /**
     * Asks for the most popular messages and sends amountMessages under the key in
     * PARAM_AMOUNT_MESSAGES, so 10 gives amount=10. The mapping and failure handling match
     * getMysteryProduct.
     */
    @JvmName("getMessages")
    suspend fun getMessages(amountMessages: Int): Result<GetCommunityMostPopularMessagesResponse> {
        return try {
            val response = client.request {
                url("v1/messages/")
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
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
                if (exception is CancellationException) throw exception
                Result.failure(
                    when (exception) {
                        is UnknownHostException -> NetworkException
                        is ConnectException -> NetworkException
                        else -> ErrorMessageFailure(exception.message.orEmpty())
                    }
                )
            }

    }

    /*
     * Remote data source for cosmetics. The paged questions loaders fetch a page
     * of questions and map the response or any failure to a result.
     */
    /**
     * Loads a page of questions; any thrown error becomes a failed result.
     */
    @JvmName("loadQuestionsType2")
    suspend fun loadQuestionsType2(
        id: Int,
        page: Int,
        pageSize: Int
    ): Result<PagingResponse<QuestionDto>> {
        return try {
            val response = client.get("v1/questions/") {
                contentType(ContentType.Application.Json)
                url {
                    parameters.append("category_id", id.toString())
                    parameters.append("page", page.toString())
                    parameters.append("per_page", pageSize.toString())
                }
            }
            when (response.toResponseKind()) {
                ResponseKindSuccess -> {
                    val body = response.body<NetworkPagingResponse<QuestionDto>>()
                    Result.success(PagingResponse(body.pagesInfo, body.data))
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
            if (e is CancellationException) throw e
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

    /**
     * Loads a page of questions with the second query variant; any thrown error
     * becomes a failed result.
     */
    @JvmName("loadQuestionsType3")
    suspend fun loadQuestionsType3(
        id: Int,
        page: Int,
        pageSize: Int
    ): Result<PagingResponse<QuestionDto>> {
        // Sends the same request as loadQuestionsType2, except that id goes out as topic_id, so id
        // 4 gives topic_id=4. The mapping and failure handling are identical.
        return try {
            val response = client.get("v1/questions/") {
                contentType(ContentType.Application.Json)
                url {
                    parameters.append("topic_id", id.toString())
                    parameters.append("page", page.toString())
                    parameters.append("per_page", pageSize.toString())
                }
            }
            when (response.toResponseKind()) {
                ResponseKindSuccess -> {
                    val body = response.body<NetworkPagingResponse<QuestionDto>>()
                    Result.success(PagingResponse(body.pagesInfo, body.data))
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
            if (e is CancellationException) throw e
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

    /**
     * Runs in two guarded stages. The first runCatching covers only sending the GET, and its
     * getOrElse returns from fetchProduct at once with errorFor's failure. The second stage
     * therefore always has a response. That stage covers classifying and decoding, so a malformed
     * body also becomes errorFor's failure. errorFor rethrows CancellationException, so
     * cancellation escapes both stages.
     */
    @JvmName("fetchProduct")
    suspend fun fetchProduct(productId: String, authorization: String?): Result<GetProductResponse> {
        val path = "mobile/v0.2/products/$productId"

        // The return inside getOrElse leaves fetchProduct itself, which Kotlin allows because
        // getOrElse is inline.
        val httpResponse = runCatching {
            client.get(path) {
                contentType(ContentType.Application.Json)
                // A null authorization simply omits the parameter, so the product path is
                // requested with no query string.
                if (authorization != null) {
                    // The authorization is sent as a query parameter of the request.
                    url { parameters.append("authorization", authorization) }
                }
            }
        }.getOrElse { return Result.failure(errorFor(it)) }

        return runCatching {
            when (httpResponse.statusToResult()) {
                ResponseKindSuccess -> Result.success(
                    httpResponse.body<NetworkResponse<GetProductResponse>>().data
                )
                ResponseKindUnprocessable ->
                    Result.failure(httpResponse.body<UnprocessableErrorResponse>().unprocessableFailure())
                ErrorKind -> Result.failure(httpResponse.body<ErrorResponse>().errorFailure())
                Timeout ->
                    Result.failure(httpResponse.body<ErrorResponse>().timeoutFailure())
                NotFound -> Result.failure(NotFoundException)
                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        }.getOrElse { Result.failure(errorFor(it)) }
    }

    /**
     * Sends limit and term through RequestUrlBuilder. A failure while sending returns early
     * through errorFor, and otherwise the response goes to handleSearchResponse for classifying
     * and decoding.
     */
    @JvmName("searchProducts")
    suspend fun searchProducts(
        limit: Int,
        term: String
    ): Result<List<ProductManualSearchResponse>> {
        val response = runCatching {
            client.get("mobile/v0.2/products/search") {
                contentType(ContentType.Application.Json)
                // Limit and term go in the query string: the engine drops a GET request's body.
                url(RequestUrlBuilder(limit, term))
            }
        }.getOrElse { return Result.failure(errorFor(it)) }

        return handleSearchResponse(response)
    }

    /**
     * On success it decodes a list inside the envelope, so a reply with no matches is a success
     * holding an empty list rather than NotFoundException. Any exception while decoding is caught
     * by runCatching and passed to errorFor, which rethrows cancellation.
     */
    private suspend fun handleSearchResponse(
        response: HttpResponse
    ): Result<List<ProductManualSearchResponse>> =
        runCatching {
            when (response.statusToResult()) {
                ResponseKindSuccess -> Result.success(
                    response.body<NetworkResponse<List<ProductManualSearchResponse>>>().data
                )
                ResponseKindUnprocessable ->
                    Result.failure(response.body<UnprocessableErrorResponse>().unprocessableFailure())
                ErrorKind -> Result.failure(response.body<ErrorResponse>().errorFailure())
                Timeout ->
                    Result.failure(response.body<ErrorResponse>().timeoutFailure())
                NotFound -> Result.failure(NotFoundException)
                EmptyStatus -> Result.failure(LimitsExceededException)
            }
        }.getOrElse { Result.failure(errorFor(it)) }

    /**
     * Shared by fetchProduct and handleSearchResponse. Its return type is AppException, which both
     * NetworkException and ErrorMessageFailure fit. For a CancellationException it never returns
     * and throws the same instance, which exits the getOrElse that called it.
     */
    private fun errorFor(source: Throwable): AppException {
        return when (source) {
            is CancellationException -> throw source
            is UnknownHostException, is ConnectException -> NetworkException
            else -> ErrorMessageFailure(source.message.orEmpty())
        }
    }

    // Remote source for categories and products: the requests and the mapping of their
    // responses and failures into results.
    /**
     * Retrieves a paged list of categories from the API.
     *
     * @param page Current page number
     * @param pageSize Number of items per page
     * @param query The search query
     * @param platform Product platform
     */
    @JvmName("getCategories")
    suspend fun getCategories(
        page: Int,
        pageSize: Int,
        query: String,
        platform: String
    ): Result<PagingResponse<ProductCategoryResponse>> = try {
        // Sends four query parameters in order: query, page, page_size and platform. For example,
        // query cream, page 1, pageSize 30 and platform android give
        // query=cream&page=1&page_size=30&platform=android. An empty query is still sent, as a key
        // with an empty value. This endpoint uses page_size, while the questions calls use
        // per_page.
        val response = client.request("mobile/v0.2/categories/") {
            method = HttpMethod.Get
            contentType(ContentType.Application.Json)
            url {
                parameters.append("query", query)
                parameters.append("page", page.toString())
                parameters.append("page_size", pageSize.toString())
                parameters.append("platform", platform)
            }
        }
        when (response.toResponseKind()) {
            ResponseKindSuccess -> {
                val body = response.body<NetworkPagingResponse<ProductCategoryResponse>>()
                Result.success(PagingResponse(body.pagesInfo, body.data))
            }
            ResponseKindUnprocessable -> Result.failure(response.body<UnprocessableErrorResponse>().mapToValidationError())
            ErrorKind -> Result.failure(response.body<ErrorResponse>().mapToAppError())
            NotFoundKind -> Result.failure(NotFoundException)
            ResponseKindTimeout -> Result.failure(response.body<ErrorResponse>().mapToTimeoutError())
            EmptyStatus -> Result.failure(LimitsExceededException)
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // Missing connectivity is reported apart from every other failure
        Result.failure(
            if (e !is UnknownHostException && e !is ConnectException) ErrorMessageFailure(e.message ?: "")
            else NetworkException
        )
    }

    /**
     * Retrieves a list of products from the API.
     *
     * @param platform Product platform
     */
    @JvmName("getProducts")
    suspend fun getProducts(platform: String): Result<GetProductRenraTorResponse> = try {
        // Sends only platform as a query parameter and returns a single decoded object rather than
        // a paged list. The mapping and failure handling follow getCategories.
        val response = client.request("mobile/v0.2/products") {
            method = HttpMethod.Get
            contentType(ContentType.Application.Json)
            url {
                parameters.append("platform", platform)
            }
        }

        when (response.toResponseKind()) {
            ResponseKindSuccess -> Result.success(response.body<NetworkResponse<GetProductRenraTorResponse>>().data)
            ResponseKindUnprocessable -> Result.failure(response.body<UnprocessableErrorResponse>().mapToValidationError())
            ErrorKind -> Result.failure(response.body<ErrorResponse>().mapToAppError())
            NotFoundKind -> Result.failure(NotFoundException)
            ResponseKindTimeout -> Result.failure(response.body<ErrorResponse>().mapToTimeoutError())
            EmptyStatus -> Result.failure(LimitsExceededException)
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // Missing connectivity is reported apart from every other failure
        Result.failure(
            if (e !is UnknownHostException && e !is ConnectException) ErrorMessageFailure(e.message ?: "")
            else NetworkException
        )
    }

    // Loads product lists from the backend and maps the server reply to a Result.
    @JvmName("getPopularProducts")
    suspend fun getPopularProducts(page: Int): Result<List<PopularProductResponse>> {
        // Sends page as the only query parameter, so page 3 gives page=3. The success body is
        // decoded as a plain list in a NetworkResponse, so no page information is decoded or
        // returned.
        return try {
            val response = client.request("mobile/v0.2/history/popular-products") {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                url { parameters.append("page", page.toString()) }
            }

            val result = response.statusToResult()

            val prodicts = when (result) {
                ResponseKindSuccess -> {
                    val data: NetworkResponse<List<PopularProductResponse>> = response.body()
                    Result.success(data.data)
                }
                ResponseKindUnprocessable -> {
                    val data: UnprocessableErrorResponse = response.body()
                    Result.failure(
                        data.toValidationError()
                    )
                }
                ErrorKind -> {
                    val data: ErrorResponse = response.body()
                    Result.failure(data.toErrorByCode())
                }
                NotFoundKind -> {
                    Result.failure(NotFoundException)
                }

                // ServerErrorKind and LimitsKind are import aliases of ResponseKindTimeout and
                // EmptyStatus, so this when still names all six kinds.
                ServerErrorKind -> {
                    val data: ErrorResponse = response.body()
                    Result.failure(data.toDomainError())
                }

                LimitsKind -> {
                    Result.failure(LimitsExceededException)
                }
            }
            prodicts
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            val domainError = when (e) {
                is UnknownHostException,
                is ConnectException -> NetworkException
                else -> ErrorMessageFailure(e.message.orEmpty())
            }
            Result.failure(domainError)
        }
    }

    @JvmName("getProductRequests")
    suspend fun getProductRequests(page: Int): Result<List<GetProductRequestResponse>> {
        // Has the same shape as getPopularProducts, but reads mobile/v0.2/products/requests/ and
        // returns the when directly instead of through a local.
        return try {
            val response = client.request("mobile/v0.2/products/requests/") {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                url { parameters.append("page", page.toString()) }
            }

            val result = response.statusToResult()

            when (result) {
                ResponseKindSuccess -> {
                    val data: NetworkResponse<List<GetProductRequestResponse>> = response.body()
                    Result.success(data.data)
                }
                ResponseKindUnprocessable -> {
                    val data: UnprocessableErrorResponse = response.body()
                    Result.failure(
                        data.toValidationError()
                    )
                }
                ErrorKind -> {
                    val data: ErrorResponse = response.body()
                    Result.failure(data.toErrorByCode())
                }
                NotFoundKind -> {
                    Result.failure(NotFoundException)
                }

                ServerErrorKind -> {
                    val data: ErrorResponse = response.body()
                    Result.failure(data.toDomainError())
                }

                LimitsKind -> {
                    Result.failure(LimitsExceededException)
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            val domainError = when (e) {
                is UnknownHostException,
                is ConnectException -> NetworkException
                else -> ErrorMessageFailure(e.message.orEmpty())
            }
            Result.failure(domainError)
        }
    }

    // Remote source for the product and user-review requests: each request is sent,
    // the response is sorted by kind, and failures are turned into Result failures.
    @JvmName("fetchProducts")
    suspend fun fetchProducts(requestModel: String): Result<SkinMatchResponse> {
        // Adds requestModel as a path segment after mobile/v0.2/products and decodes a
        // SkinMatchResponse. Thrown errors map to NetworkException or ErrorMessageFailure as in
        // most methods.
        return try {
            val httpResponse = client.get {
                url("mobile/v0.2/products")
                contentType(ContentType.Application.Json)
                url { appendPathSegments(requestModel) }
            }
            when (httpResponse.statusToResult()) {
                ResponseKindSuccess -> {
                    val response: NetworkResponse<SkinMatchResponse> = httpResponse.body()
                    Result.success(response.data)
                }
                ResponseKindUnprocessable -> {
                    val error: UnprocessableErrorResponse = httpResponse.body()
                    Result.failure(error.toValidationError())
                }
                ResponseKindTimeout -> {
                    val error: ErrorResponse = httpResponse.body()
                    Result.failure(error.toDomainError())
                }
                ErrorKind -> {
                    val error: ErrorResponse = httpResponse.body()
                    // toValidationErrorByCode is only an import alias of toErrorByCode. ErrorKind
                    // bodies are therefore mapped by code exactly as in the other methods,
                    // whatever the alias name suggests.
                    Result.failure(error.toValidationErrorByCode())
                }
                NotFoundKind -> {
                    Result.failure(NotFoundException)
                }
                EmptyStatus -> {
                    Result.failure(LimitsExceededException)
                }
            }
        } catch (ex: Throwable) {
            if (ex is CancellationException) throw ex
            when (ex) {
                is UnknownHostException,
                is ConnectException -> Result.failure(NetworkException)
                else -> Result.failure(ErrorMessageFailure(ex.message.orEmpty()))
            }
        }
    }

    /**
     * This is the GET counterpart of the POSTing fetchUserReviews, with requestModel as a path
     * segment after mobile/v0.2/user-reviews. The JVM name repeats, but the parameter lists
     * differ, so the two signatures do not clash.
     */
    @JvmName("fetchUserReviews")
    suspend fun fetchUserReviews(requestModel: String): Result<ProductUserReviewResponse> {
        return try {
            val httpResponse = client.get {
                url("mobile/v0.2/user-reviews/")
                contentType(ContentType.Application.Json)
                url { appendPathSegments(requestModel) }
            }
            when (httpResponse.statusToResult()) {
                ResponseKindSuccess -> {
                    val response: NetworkResponse<ProductUserReviewResponse> = httpResponse.body()
                    Result.success(response.data)
                }
                ResponseKindUnprocessable -> {
                    val error: UnprocessableErrorResponse = httpResponse.body()
                    Result.failure(error.toValidationError())
                }
                ResponseKindTimeout -> {
                    val error: ErrorResponse = httpResponse.body()
                    Result.failure(error.toDomainError())
                }
                ErrorKind -> {
                    val error: ErrorResponse = httpResponse.body()
                    Result.failure(error.toValidationErrorByCode())
                }
                NotFoundKind -> {
                    Result.failure(NotFoundException)
                }
                EmptyStatus -> {
                    Result.failure(LimitsExceededException)
                }
            }
        } catch (ex: Throwable) {
            if (ex is CancellationException) throw ex
            when (ex) {
                is UnknownHostException,
                is ConnectException -> Result.failure(NetworkException)
                else -> Result.failure(ErrorMessageFailure(ex.message.orEmpty()))
            }
        }
    }

    // Remote calls that fetch product reviews and the skin profile, and map their results and errors.
  @JvmName("fetchProductReviews")
  suspend fun fetchProductReviews(mode: Int, page: Int, query: String): Result<PagingObjectResponse<ProductUserReviewsResponse>> {
    // Sets the base path first and applies SearchUrlBuilder(query, mode, page) after it, so what
    // that builder adds lands on top of the path. Success keeps pagesInfo and wraps the data
    // decoded from NetworkPagingObjectResponse into a PagingObjectResponse.
    return try {
      val response = client.request {
        url("mobile/v0.2/user-reviews/products")
        method = HttpMethod.Get
        contentType(ContentType.Application.Json)
        url(SearchUrlBuilder(query, mode, page))
      }
      when (response.toResponseKind()) {
        ResponseKindSuccess -> {
          val body = response.body<NetworkPagingObjectResponse<ProductUserReviewsResponse>>()
          Result.success(PagingObjectResponse(body.pagesInfo, body.data))
        }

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
      if (cause is CancellationException) throw cause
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
   * Sends a GET to mobile/v0.2/skin-profile, the path the request-taking fetchSkinProfile posts
   * to. Unlike that one, it maps failures to NotFoundException, LimitsExceededException and
   * NetworkException rather than DomainError values.
   */
  @JvmName("fetchSkinProfile")
  suspend fun fetchSkinProfile(): Result<PeltaViaFullProfileResponse> {
    return try {
      val response = client.request {
        url("mobile/v0.2/skin-profile")
        method = HttpMethod.Get
        contentType(ContentType.Application.Json)
      }
      when (response.toResponseKind()) {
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
      if (cause is CancellationException) throw cause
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

    // Requests that load skin-profile questions and messages from the backend.
    @JvmName("loadSkinProfileQuestions")
    suspend fun loadSkinProfileQuestions(): Result<List<QuestionsResponse>> = try {
        // Takes no parameters and returns the whole list inside the envelope. The when value is
        // kept in result only to become the value of the try expression.
        val response = client.get("mobile/v0.2/skin-profile/questions") {
            contentType(ContentType.Application.Json)
        }
        val result = when (response.statusToResult()) {
            ResponseKindSuccess -> Result.success(response.body<NetworkResponse<List<QuestionsResponse>>>().data)
            ResponseKindUnprocessable -> Result.failure(response.body<UnprocessableErrorResponse>().toValidationError())
            ErrorKind -> Result.failure(response.body<ErrorResponse>().toErrorByCode())
            NotFoundKind -> Result.failure(NotFoundException)
            ResponseKindTimeout -> Result.failure(response.body<ErrorResponse>().toDomainError())
            EmptyStatus -> Result.failure(LimitsExceededException)
        }
        result
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // Connection problems map to a network failure, anything else carries its message
        Result.failure(
            if (e !is UnknownHostException && e !is ConnectException) {
                ErrorMessageFailure(e.message ?: "")
            } else {
                NetworkException
            }
        )
    }

    @JvmName("loadMessages")
    suspend fun loadMessages(
        communityId: Int,
        topicId: Int,
        page: Int
    ): Result<PagingResponse<GetCommunityMostPopularMessagesResponse>> = try {
        val response = client.get("v1/messages/") {
            contentType(ContentType.Application.Json)
            // All query parameters come from PagedUrlBuilder(communityId, topicId, page, 0). This
            // request itself sets only the path and the content type.
            url(PagedUrlBuilder(communityId, topicId, page, 0))
        }
        val result = when (response.statusToResult()) {
            ResponseKindSuccess -> {
                val msg = response.body<NetworkPagingResponse<GetCommunityMostPopularMessagesResponse>>()
                // data and pagesInfo are passed by name, so their order here differs from the
                // positional PagingResponse calls elsewhere without changing the result.
                Result.success(
                    PagingResponse(
                        data = msg.data,
                        pagesInfo = msg.pagesInfo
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
        if (e is CancellationException) throw e
        // Connection problems map to a network failure, anything else carries its message
        Result.failure(
            if (e !is UnknownHostException && e !is ConnectException) {
                ErrorMessageFailure(e.message ?: "")
            } else {
                NetworkException
            }
        )
    }

    // Fetches sunscreen products and questions over HTTP and turns each outcome,
    // including failures, into a Result.
    @JvmName("fetchSunscreens")
    suspend fun fetchSunscreens(page: Int): Result<List<GetSunscreenProductResponse>> =
        try {
            // prepareGet builds an HttpStatement and execute() sends it. Because execute() is
            // called without a block, the response can still be read with body after it returns.
            // page goes out as page=N.
            val response = client.prepareGet("mobile/v0.2/products/sunscreens") {
                contentType(ContentType.Application.Json)
                url {
                    parameters.append("page", page.toString())
                }
            }.execute()
            // parseResponseStatusType is statusToResult under another import alias, so the six
            // kinds below are the usual ones.
            when (response.parseResponseStatusType()) {
                ResponseKindSuccess -> Result.success(response.body<NetworkResponse<List<GetSunscreenProductResponse>>>().data)
                ResponseKindUnprocessable -> {
                    val error = response.body<UnprocessableErrorResponse>()
                    Result.failure(
                        exception = error.toValidationError()
                    )
                }
                ErrorKind -> {
                    val error = response.body<ErrorResponse>()
                    Result.failure(
                        exception = error.toErrorByCode()
                    )
                }
                NotFoundKind -> {
                    Result.failure(
                        exception = NotFoundException
                    )
                }
                ResponseKindTimeout -> {
                    val error = response.body<ErrorResponse>()
                    Result.failure(
                        exception = error.toDomainError()
                    )
                }
                EmptyStatus -> {
                    Result.failure(
                        exception = LimitsExceededException
                    )
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(
                exception = if (e is UnknownHostException || e is ConnectException) {
                    NetworkException
                } else {
                    ErrorMessageFailure(e.message ?: "")
                }
            )
        }

    @JvmName("fetchQuestions")
    suspend fun fetchQuestions(
        page: Int,
        perPage: Int,
        categoryId: Int
    ): Result<PagingResponse<GetCommunityMostPopularMessagesResponse>> =
        try {
            // Sends page, per_page and category_id. For example, page 2, perPage 10 and categoryId
            // 5 give page=2&per_page=10&category_id=5. It reads the same v1/questions/ path as
            // loadQuestionsType2, but decodes the items as GetCommunityMostPopularMessagesResponse
            // rather than QuestionDto.
            val response = client.prepareGet("v1/questions/") {
                contentType(ContentType.Application.Json)
                url {
                    parameters.append("page", page.toString())
                    parameters.append("per_page", perPage.toString())
                    parameters.append("category_id", categoryId.toString())
                }
            }.execute()
            when (response.parseResponseStatusType()) {
                ResponseKindSuccess -> {
                    val body = response.body<NetworkPagingResponse<GetCommunityMostPopularMessagesResponse>>()
                    Result.success(PagingResponse(body.pagesInfo, body.data))
                }
                ResponseKindUnprocessable -> {
                    val error = response.body<UnprocessableErrorResponse>()
                    Result.failure(
                        exception = error.toValidationError()
                    )
                }
                ErrorKind -> {
                    val error = response.body<ErrorResponse>()
                    Result.failure(
                        exception = error.toErrorByCode()
                    )
                }
                NotFoundKind -> {
                    Result.failure(
                        exception = NotFoundException
                    )
                }
                ResponseKindTimeout -> {
                    val error = response.body<ErrorResponse>()
                    Result.failure(
                        exception = error.toDomainError()
                    )
                }
                EmptyStatus -> {
                    Result.failure(
                        exception = LimitsExceededException
                    )
                }
            }
        } catch (e: Throwable) {
            // Failures are built with the named exception argument. Network failures become
            // NetworkException, and anything else keeps its message or an empty one.
            if (e is CancellationException) throw e
            Result.failure(
                exception = if (e is UnknownHostException || e is ConnectException) {
                    NetworkException
                } else {
                    ErrorMessageFailure(e.message ?: "")
                }
            )
        }

    /**
     * getMessages is the only method here that reads this constant, so changing its value renames
     * that query parameter on every call.
     */
    companion object {
        // Query key of the number of most popular messages asked for.
        const val PARAM_AMOUNT_MESSAGES = "amount"
    }
}
