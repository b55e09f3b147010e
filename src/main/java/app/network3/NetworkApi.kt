package app.network3

import s80.b
import s80.c
import s80.d
import s80.e
import app.certifications.AllCertificationsResponse
import app.certifications.BraraNexResponse
import app.error.ErrorMessageFailure
import app.error.LimitsExceededException.INSTANCE as LimitsExceededException
import app.error.NetworkException.INSTANCE as NetworkException
import app.error.NotFoundException.INSTANCE as NotFoundException
import app.net.EmptyStatus
import app.net.ErrorKind
import app.net.NotFoundKind
import app.net.ResponseKindSuccess
import app.net.ResponseKindTimeout
import app.net.ResponseKindUnprocessable
import app.network.history.ProductHistoryResponse
import app.network.model.ErrorResponse
import app.network.model.NetworkPagingResponse
import app.network.model.NetworkResponse
import app.network.model.PagingResponse
import app.network.model.UnprocessableErrorResponse
import app.serial.GetCommunityQuestionsResponse
import app.serial2.GetCommunityTopicResponse
import app.serial2.GetCommunityTopicsResponse
import app.subscription.tier.TokenResponse
import app.transport.RequestUrlBuilder
import authorization.model.AnonymousCreateTokenRequest
import authorization.model.EmailCreateTokenRequest
import authorization.model.EmailVerifyCodeRequest
import authorization.model.GoogleCreateTokenRequest
import ingredient.GetIngredientResponse
import mapping.statusToResult
import mapping.toDomainError
import mapping.toErrorByCode
import mapping.toValidationError
import network.ContentUrlBuilder
import network.PageParamsUrlBuilder
import network.PagedUrlBuilder
import user.network.UpdateUserRequest
import user.network.UserResponse
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.reflect.typeOf
import kotlin.coroutines.cancellation.CancellationException
import x80.a
import x80.b
import x80.c
import x80.f
import x80.d

/**
 * Each suspend method sends one request through httpClient and turns the outcome into a Result.
 * Success gives the decoded data; every other outcome gives a mapped error. Anything thrown inside
 * a method's try block, including decoding and cast failures, comes back as Result.failure rather
 * than propagating, except cancellation, which is rethrown.
 */
class NetworkApi(
    httpClient: g80.c_2,
    variant: Int,
) {
    // Every variant keeps the given client in the same way.
    private val httpClient: g80.c_2 = httpClient

    @JvmName("createAnonymousToken")
    internal suspend fun createAnonymousToken(v1Tokensanonymous: AnonymousCreateTokenRequest?): Result<TokenResponse> {
        // Building, sending and decoding all sit inside this try, so an exception at any of those
        // steps becomes the Result built in the catch below instead of reaching the caller.
        try {
            // A new builder is made on every call, so nothing set for one request is carried into
            // the next.
            val builder = s80.c_2()
            // The path is relative and has no leading slash, in the same form every method in this
            // class uses.
            s80.e_2.a(builder, "auth/v1/tokens/anonymous")
            // x80.x_2.c is shared by the three token calls, sendEmailCode and logout. The read
            // calls pass x80.x_2.b, deleteAccount passes x80.x_2.f and patchCurrentUser passes
            // x80.x_2.d, so this argument is what tells apart requests that share a path.
            builder.c(x80.x_2.c)
            // Every method makes this exact call with x80.d_2.a right after builder.c, so a change
            // to it has to be repeated in all of them.
            x80.w_2.i(builder, x80.d_2.a)
            // If the caller passes null, b90.b_2.a is stored in place of the request; the type
            // handed to builder.b on the next statement is still AnonymousCreateTokenRequest in
            // both cases.
            builder.d = v1Tokensanonymous ?: b90.b_2.a
            // The body's KClass and its full KType are paired by m90.a_2 and given to builder.b.
            // Both the body and this type are set before the builder reaches dz.z1_2 a few lines
            // down.
            builder.b(
                m90.a_2(
                    AnonymousCreateTokenRequest::class,
                    try {
                        // typeOf is reified, so it keeps generic arguments that a KClass alone
                        // cannot carry; the try keeps a failure here from stopping the request.
                        typeOf<AnonymousCreateTokenRequest>()
                    } catch (t: Throwable) {
                        // With null here, the KClass is the only type information m90.a_2
                        // receives.
                        null
                    },
                ),
            )
            // This is the only place the stored httpClient is used. The response it yields is read
            // by statusToResult and again, in whichever branch is taken, through
            // response.b().a(...).
            val response = dz.z1_2(builder, httpClient).i()
            // The when is the return value and has no else branch, so it compiles only while these
            // six cases cover every value statusToResult can return. Each case is matched by
            // equality against an imported value, not by an is check.
            return when (statusToResult(response)) {
                // The body is decoded as NetworkResponse<TokenResponse> and only its data field
                // goes into the Result. Generic arguments are erased at runtime, so the cast
                // checks only the NetworkResponse class, not the type of data.
                ResponseKindSuccess ->
                    Result.success(
                        (
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        NetworkResponse::class,
                                        try {
                                            // The complete generic type is needed here because the
                                            // NetworkResponse KClass above says nothing about what
                                            // data holds.
                                            typeOf<NetworkResponse<TokenResponse>>()
                                        } catch (t: Throwable) {
                                            // If typeOf fails, decoding proceeds with the erased
                                            // NetworkResponse class alone.
                                            null
                                        },
                                    ),
                                ) as NetworkResponse<TokenResponse>
                        ).data,
                    )

                // Only the unprocessable case decodes UnprocessableErrorResponse; every other
                // branch that reads a body expects ErrorResponse. If the body does not decode or
                // cast to this type, the exception skips toValidationError and becomes
                // ErrorMessageFailure in the catch.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            // Same reified lookup as above, for the validation
                                            // error model.
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            // A failed lookup leaves m90.a_2 with only
                                            // ErrorResponse::class.
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // The not-found case never reads the body and always fails with the same
                // NotFoundException instance.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                // A timeout still reads the body and requires it to decode as ErrorResponse; an
                // empty or differently shaped body throws and is reported from the catch as
                // ErrorMessageFailure.
                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            // Same ErrorResponse type lookup as the ErrorKind
                                            // branch.
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // EmptyStatus maps to the LimitsExceededException singleton without touching the
                // body.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Only UnknownHostException and ConnectException count as NetworkException. Every
            // other Throwable except cancellation becomes ErrorMessageFailure, including decoding
            // and cast errors from the branches above.
            if (t is CancellationException) throw t
            // Cancellation has already been rethrown just above this mapping; if the check came
            // after it, a cancelled call would come back as ErrorMessageFailure and the caller's
            // coroutine would carry on as if the request had only failed.
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    // NetworkException is a single shared instance, so callers can test for it by
                    // identity to spot a host that could not be resolved or a refused connection.
                    NetworkException
                } else {
                    // A SocketTimeoutException, for instance, is neither of the two tested types
                    // and lands here with its message. A throwable whose message is null produces
                    // an ErrorMessageFailure with empty text.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }

    /**
     * Same pipeline as createAnonymousToken, sent to auth/v1/tokens/email with an
     * EmailCreateTokenRequest body and returning the same TokenResponse model.
     */
    @JvmName("createEmailToken")
    internal suspend fun createEmailToken(v1Tokensemail: EmailCreateTokenRequest?): Result<TokenResponse> {
        // As in every method, everything that can throw is inside this try except the path, which
        // here is a fixed string.
        try {
            // A fresh builder per call, just as in the anonymous token method.
            val builder = s80.c_2()
            s80.e_2.a(builder, "auth/v1/tokens/email")
            // Same x80.x_2.c value as the other token calls and logout.
            builder.c(x80.x_2.c)
            x80.w_2.i(builder, x80.d_2.a)
            // A null EmailCreateTokenRequest is replaced by b90.b_2.a, exactly as in the anonymous
            // call.
            builder.d = v1Tokensemail ?: b90.b_2.a
            // The KClass given here must match the body's declared type; if the body type changes,
            // this argument and the typeOf below must change with it.
            builder.b(
                m90.a_2(
                    EmailCreateTokenRequest::class,
                    try {
                        // Reified lookup of the request type, guarded so that a failure does not
                        // cancel the send.
                        typeOf<EmailCreateTokenRequest>()
                    } catch (t: Throwable) {
                        null
                    },
                ),
            )
            // An UnknownHostException or ConnectException raised from here skips the when entirely
            // and becomes NetworkException in the catch.
            val response = dz.z1_2(builder, httpClient).i()
            // Same six-way classification as every other method; the branches below differ only in
            // the success model.
            return when (statusToResult(response)) {
                // All three token methods return TokenResponse, so callers can handle the
                // anonymous, email and Firebase flows alike.
                ResponseKindSuccess ->
                    Result.success(
                        (
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        NetworkResponse::class,
                                        try {
                                            // The full generic type lets the decoder build the
                                            // TokenResponse inside data rather than only the outer
                                            // envelope.
                                            typeOf<NetworkResponse<TokenResponse>>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as NetworkResponse<TokenResponse>
                        ).data,
                    )

                // Validation failures reach the caller through toValidationError only if the body
                // matches UnprocessableErrorResponse.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                // A body that is not an ErrorResponse makes this branch throw, so the caller sees
                // ErrorMessageFailure rather than the code-based error.
                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // Same NotFoundException instance as every other method.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // The LimitsExceededException instance is shared by every method's EmptyStatus
                // branch.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown before any mapping, in the same order as in every other
            // method.
            if (t is CancellationException) throw t
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    NetworkException
                } else {
                    // A throwable with a null message gives empty text here.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }

    /**
     * Sends a GoogleCreateTokenRequest to auth/v1/tokens/firebase. Apart from the path and body
     * type it matches the other two token methods step for step, so a change to the shared steps
     * has to be copied into all three.
     */
    @JvmName("createFirebaseToken")
    internal suspend fun createFirebaseToken(v1Tokensfirebase: GoogleCreateTokenRequest?): Result<TokenResponse> {
        try {
            // Fresh builder per call.
            val builder = s80.c_2()
            // The only place the Firebase token path appears.
            s80.e_2.a(builder, "auth/v1/tokens/firebase")
            builder.c(x80.x_2.c)
            x80.w_2.i(builder, x80.d_2.a)
            // A null GoogleCreateTokenRequest falls back to b90.b_2.a, as in the other token
            // methods.
            builder.d = v1Tokensfirebase ?: b90.b_2.a
            // The type passed here names GoogleCreateTokenRequest even when the fallback value was
            // stored above.
            builder.b(
                m90.a_2(
                    GoogleCreateTokenRequest::class,
                    try {
                        // A failed reified lookup leaves only the KClass.
                        typeOf<GoogleCreateTokenRequest>()
                    } catch (t: Throwable) {
                        null
                    },
                ),
            )
            // The request is sent with the same client as every other method.
            val response = dz.z1_2(builder, httpClient).i()
            return when (statusToResult(response)) {
                // Success unwraps data from NetworkResponse<TokenResponse>, just as in the other
                // token calls.
                ResponseKindSuccess ->
                    Result.success(
                        (
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        NetworkResponse::class,
                                        try {
                                            // The generic argument TokenResponse must stay in step
                                            // with the return type of the method.
                                            typeOf<NetworkResponse<TokenResponse>>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as NetworkResponse<TokenResponse>
                        ).data,
                    )

                // Unprocessable bodies are mapped through toValidationError, as in the other token
                // calls.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                // toErrorByCode receives the decoded ErrorResponse; decoding failures are caught
                // further down.
                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // The body is not read for not-found responses.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // No body is read for EmptyStatus.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Rethrown first so cancellation keeps propagating.
            if (t is CancellationException) throw t
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    NetworkException
                } else {
                    // Any other throwable, including decoding errors from the branches, ends up
                    // here.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }

    /**
     * Runs a request on auth/v1/users/me with x80.x_2.f and no body. getCurrentUser and
     * patchCurrentUser use the same path, so the value given to builder.c is what sets this call
     * apart. Success carries only Unit.
     */
    @JvmName("deleteAccount")
    suspend fun deleteAccount(): Result<Unit> {
        try {
            // Fresh builder; nothing from a previous call is reused.
            val builder = s80.c_2()
            // Same path string as getCurrentUser and patchCurrentUser.
            s80.e_2.a(builder, "auth/v1/users/me")
            // x80.x_2.f appears only in this method.
            builder.c(x80.x_2.f)
            x80.w_2.i(builder, x80.d_2.a)
            // Unlike the token calls, no body and no body type are set before this point.
            val response = dz.z1_2(builder, httpClient).i()
            return when (statusToResult(response)) {
                // The success body is decoded as Unit, not as a NetworkResponse, so there is no
                // envelope to unwrap. A body that cannot be decoded as Unit throws and comes back
                // as ErrorMessageFailure even though statusToResult reported success.
                ResponseKindSuccess ->
                    Result.success(
                        response
                            .b()
                            .a(
                                m90.a_2(
                                    Unit::class,
                                    try {
                                        // typeOf<Unit> has no generic arguments, so the KClass
                                        // alone already carries the same information.
                                        typeOf<Unit>()
                                    } catch (t: Throwable) {
                                        null
                                    },
                                ),
                            ) as Unit,
                    )

                // Error handling is identical to the token methods, although this request sends no
                // body of its own.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                // The ErrorResponse decoded here goes to toErrorByCode.
                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // A not-found status gives NotFoundException without reading the body.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                // Timeout still depends on an ErrorResponse body decoding.
                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // EmptyStatus gives LimitsExceededException.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Cancellation passes through unchanged.
            if (t is CancellationException) throw t
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    NetworkException
                } else {
                    // Empty text is used when the throwable has no message.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }

    /**
     * Reads the signed-in user from auth/v1/users/me with x80.x_2.b, the value the other read
     * methods use, and returns the UserResponse from data; patchCurrentUser returns the same model
     * after an update.
     */
    @JvmName("getCurrentUser")
    suspend fun getCurrentUser(): Result<UserResponse> {
        try {
            // Fresh builder per call.
            val builder = s80.c_2()
            s80.e_2.a(builder, "auth/v1/users/me")
            // x80.x_2.b is shared with the certificate, history, ingredient and topic methods.
            builder.c(x80.x_2.b)
            x80.w_2.i(builder, x80.d_2.a)
            // No body or URL parameters are added before the request.
            val response = dz.z1_2(builder, httpClient).i()
            return when (statusToResult(response)) {
                // The UserResponse comes from data; any other envelope fields are not passed on.
                ResponseKindSuccess ->
                    Result.success(
                        (
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        NetworkResponse::class,
                                        try {
                                            // The generic argument must match UserResponse or the
                                            // cast's erased check will still pass while data holds
                                            // a different model.
                                            typeOf<NetworkResponse<UserResponse>>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as NetworkResponse<UserResponse>
                        ).data,
                    )

                // UnprocessableErrorResponse decoding, then toValidationError.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                // toErrorByCode handles the general error case.
                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // Not-found yields the shared NotFoundException.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // EmptyStatus yields LimitsExceededException.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown untouched.
            if (t is CancellationException) throw t
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    NetworkException
                } else {
                    // Other failures keep their message text, or empty text when there is none.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }

    /**
     * Fetches certification lists for all brands in one request. The only URL parameter is
     * per_page with 1000 and no page number is sent, so the caller receives whatever that single
     * request returns, unwrapped from data without any paging information.
     */
    @JvmName("getBrandCertificates")
    suspend fun getBrandCertificates(): Result<List<AllCertificationsResponse>> {
        try {
            // Fresh builder per call.
            val builder = s80.c_2()
            // Fixed path; the per-brand variant builds its path from an id instead.
            s80.e_2.a(builder, "mobile/v0.2/brands/certs")
            builder.c(x80.x_2.b)
            // Same x80.d_2.a call as every other method, made before the per_page parameter is set
            // up.
            x80.w_2.i(builder, x80.d_2.a)
            // per_page is built here and attached to the request's URL below.
            val headerBlock: (x80.e0_2) -> Unit = { it.append("per_page", "1000") }
            // A new x80.e0_2 per call, so per_page cannot pile up across calls.
            val headersBuilder = x80.e0_2()
            // The block runs once here and appends its single key and value into headersBuilder.
            headerBlock.invoke(headersBuilder)
            // values is captured by the lambda given to builder.e further down, which is how
            // per_page reaches the URL.
            val values = headersBuilder.a
            val headerValues = LinkedHashMap<Any?, List<String>>()
            for ((key, value) in values) {
                val size = value.size
                val list = ArrayList<String>(size)
                for (index in 0 until size) {
                    list.add(value[index])
                }
                headerValues[ee0.a_2.C(key)] = list
            }
            // Each key goes with its whole value list to url.parameters.appendAll. With the single
            // entry set up above, that is per_page with the one value 1000.
            builder.e { url, _ -> for ((key, value) in values) url.parameters.appendAll(key, value) }
            // The request is sent only after the URL lambda is registered on the builder.
            val response = dz.z1_2(builder, httpClient).i()
            return when (statusToResult(response)) {
                // An empty list in data is still a success; NotFoundException comes only from
                // statusToResult's classification, never from the list's contents.
                ResponseKindSuccess ->
                    Result.success(
                        (
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        NetworkResponse::class,
                                        try {
                                            // The list's element type must be spelled out here
                                            // because erasure would otherwise lose
                                            // AllCertificationsResponse.
                                            typeOf<NetworkResponse<List<AllCertificationsResponse>>>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as NetworkResponse<List<AllCertificationsResponse>>
                        ).data,
                    )

                // Validation errors are handled the same way as in every other method.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                // General errors go through toErrorByCode.
                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // NotFoundException is returned without reading the body.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // EmptyStatus gives LimitsExceededException.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown first.
            if (t is CancellationException) throw t
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    NetworkException
                } else {
                    // Non-network failures keep their message here.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }

    /**
     * Fetches certifications for one brand. The brand id is embedded in the path; there is no body
     * and there are no URL parameters.
     */
    @JvmName("getBrandCertificatesById")
    suspend fun getBrandCertificatesById(id: Int): Result<List<BraraNexResponse>> {
        // The path is built before the try, outside the catch. For id 42 it becomes
        // mobile/v0.2/brands/42/certs; a negative id such as -1 is inserted as -1, since nothing
        // checks the range.
        val sb = StringBuilder()
        sb.append("mobile/v0.2/brands/")
        sb.append(id)
        sb.append("/certs")
        // The finished path takes the place of the fixed string other methods pass to s80.e_2.a.
        val path = sb.toString()
        try {
            // The builder is created inside the try, after the path.
            val builder = s80.c_2()
            // The computed path is used here.
            s80.e_2.a(builder, path)
            // Same x80.x_2.b value as the other read calls.
            builder.c(x80.x_2.b)
            x80.w_2.i(builder, x80.d_2.a)
            // Request sent with the shared client.
            val response = dz.z1_2(builder, httpClient).i()
            return when (statusToResult(response)) {
                // The element type is BraraNexResponse, not the AllCertificationsResponse that
                // getBrandCertificates returns, so the two certificate calls decode different
                // models.
                ResponseKindSuccess ->
                    Result.success(
                        (
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        NetworkResponse::class,
                                        try {
                                            // Full generic type so the list elements decode as
                                            // BraraNexResponse.
                                            typeOf<NetworkResponse<List<BraraNexResponse>>>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as NetworkResponse<List<BraraNexResponse>>
                        ).data,
                    )

                // Validation errors follow the shared mapping.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                // General errors follow the shared mapping.
                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // NotFoundException, with no body read.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                // Timeouts follow the shared mapping.
                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // EmptyStatus follows the shared mapping.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown.
            if (t is CancellationException) throw t
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    NetworkException
                } else {
                    // Message text is kept, or empty if there is none.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }

    /**
     * Fetches one page of product history, optionally filtered by search. Only the list from data
     * is returned, without paging information, unlike fetchTopicsPage and fetchTopicsList.
     */
    @JvmName("getProductHistory")
    suspend fun getProductHistory(
        page: Int,
        search: String?,
    ): Result<List<ProductHistoryResponse>> {
        try {
            // Fresh builder per call.
            val builder = s80.c_2()
            // Fixed path; page and search travel as URL parameters.
            s80.e_2.a(builder, "mobile/v0.2/history/products")
            builder.c(x80.x_2.b)
            x80.w_2.i(builder, x80.d_2.a)
            // The lambda captures page and search. page is always appended as its decimal text,
            // while search is appended only when it is not null. For page 2 and search "milk" the
            // parameters are page=2 and search=milk; with a null search only page=2 is sent.
            // Nothing checks that page is positive.
            builder.e { url, _ -> url.parameters.append("page", page.toString()); search?.let { url.parameters.append("search", it) } }
            // The request is sent after the URL lambda is registered.
            val response = dz.z1_2(builder, httpClient).i()
            return when (statusToResult(response)) {
                // Success returns only the list in data.
                ResponseKindSuccess ->
                    Result.success(
                        (
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        NetworkResponse::class,
                                        try {
                                            // Full generic type so list elements decode as
                                            // ProductHistoryResponse.
                                            typeOf<NetworkResponse<List<ProductHistoryResponse>>>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as NetworkResponse<List<ProductHistoryResponse>>
                        ).data,
                    )

                // Validation errors follow the shared mapping.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                // General errors follow the shared mapping.
                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // NotFoundException, with no body read.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                // Timeouts follow the shared mapping.
                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // EmptyStatus follows the shared mapping.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown.
            if (t is CancellationException) throw t
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    NetworkException
                } else {
                    // Message text is kept, or empty if there is none.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }

    /**
     * Fetches one ingredient of one product, with both ids placed in the path and a single
     * GetIngredientResponse, not a list, returned from data.
     */
    @JvmName("getProductIngredients")
    suspend fun getProductIngredients(
        id: String?,
        ingredientId: String?,
    ): Result<GetIngredientResponse> {
        // Both ids are nullable, and StringBuilder.append writes a null as the text null. So id
        // "p1" with a null ingredientId gives mobile/v0.2/products/p1/ingredients/null rather than
        // failing.
        val sb = StringBuilder()
        sb.append("mobile/v0.2/products/")
        sb.append(id)
        sb.append("/ingredients/")
        sb.append(ingredientId)
        // Built outside the try, like the path in getBrandCertificatesById.
        val path = sb.toString()
        try {
            val builder = s80.c_2()
            // The computed path is used in place of a fixed string.
            s80.e_2.a(builder, path)
            // Same x80.x_2.b value as the other read calls.
            builder.c(x80.x_2.b)
            x80.w_2.i(builder, x80.d_2.a)
            // No body and no URL parameters are set before sending.
            val response = dz.z1_2(builder, httpClient).i()
            return when (statusToResult(response)) {
                // A single ingredient model comes back from data.
                ResponseKindSuccess ->
                    Result.success(
                        (
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        NetworkResponse::class,
                                        try {
                                            // The generic argument must match the method's return
                                            // type.
                                            typeOf<NetworkResponse<GetIngredientResponse>>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as NetworkResponse<GetIngredientResponse>
                        ).data,
                    )

                // Validation errors follow the shared mapping.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                // General errors follow the shared mapping.
                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // NotFoundException, with no body read.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                // Timeouts follow the shared mapping.
                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // EmptyStatus follows the shared mapping.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown.
            if (t is CancellationException) throw t
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    NetworkException
                } else {
                    // Message text is kept, or empty if there is none.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }

    /**
     * Fetches one community topic. The topic id is not written into the path string here but
     * passed to ContentUrlBuilder, which builder.e receives.
     */
    @JvmName("getTopic")
    suspend fun getTopic(topicId: Int): Result<GetCommunityTopicResponse> {
        try {
            // Fresh builder per call.
            val builder = s80.c_2()
            // fetchTopicsPage and fetchTopicsList use this same base path, x80.x_2.b and
            // x80.d_2.a, so the three topic requests differ only in the object given to builder.e.
            s80.e_2.a(builder, "v1/topics/")
            builder.c(x80.x_2.b)
            x80.w_2.i(builder, x80.d_2.a)
            // topicId and the constant 10 go into ContentUrlBuilder as given, with no range check
            // here.
            builder.e(ContentUrlBuilder(topicId, 10))
            // Sent with the shared client.
            val response = dz.z1_2(builder, httpClient).i()
            return when (statusToResult(response)) {
                // The topic model is taken from data.
                ResponseKindSuccess ->
                    Result.success(
                        (
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        NetworkResponse::class,
                                        try {
                                            // The full generic type is needed to decode
                                            // GetCommunityTopicResponse inside the envelope.
                                            typeOf<NetworkResponse<GetCommunityTopicResponse>>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as NetworkResponse<GetCommunityTopicResponse>
                        ).data,
                    )

                // Validation errors follow the shared mapping.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                // General errors follow the shared mapping.
                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // NotFoundException, with no body read.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                // Timeouts follow the shared mapping.
                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // EmptyStatus follows the shared mapping.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown.
            if (t is CancellationException) throw t
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    NetworkException
                } else {
                    // Message text is kept, or empty if there is none.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }

    /**
     * Fetches a page of questions for one topic and keeps the paging data, returning a
     * PagingResponse instead of a bare list.
     */
    @JvmName("fetchTopicsPage")
    suspend fun fetchTopicsPage(
        id: Int,
        page: Int,
        perPage: Int,
    ): Result<PagingResponse<GetCommunityQuestionsResponse>> {
        try {
            val builder = s80.c_2()
            // Same base path as getTopic and fetchTopicsList.
            s80.e_2.a(builder, "v1/topics/")
            builder.c(x80.x_2.b)
            x80.w_2.i(builder, x80.d_2.a)
            // id, page and perPage go to PagedUrlBuilder along with the constant 4. Nothing here
            // checks that page or perPage are positive, so zero or negative values are passed on
            // as given.
            builder.e(PagedUrlBuilder(id, page, perPage, 4))
            // Sent with the shared client.
            val response = dz.z1_2(builder, httpClient).i()
            return when (statusToResult(response)) {
                // This branch is a block because the decoded NetworkPagingResponse is kept in a
                // local, and both pagesInfo and data are copied into a PagingResponse. The
                // non-paged methods return only data.
                ResponseKindSuccess -> {
                    val responseData =
                        response
                            .b()
                            .a(
                                m90.a_2(
                                    NetworkPagingResponse::class,
                                    try {
                                        // The paged envelope type must name the element type, or
                                        // the data list could not be decoded into
                                        // GetCommunityQuestionsResponse.
                                        typeOf<NetworkPagingResponse<GetCommunityQuestionsResponse>>()
                                    } catch (t: Throwable) {
                                        null
                                    },
                                ),
                            ) as NetworkPagingResponse<GetCommunityQuestionsResponse>
                    // pagesInfo is passed on unchanged, so callers read page counts from it rather
                    // than from the list's size.
                    Result.success(
                        PagingResponse(responseData.pagesInfo, responseData.data),
                    )
                }

                // Validation errors follow the shared mapping.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                // General errors follow the shared mapping.
                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // NotFoundException, with no body read.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                // Timeouts follow the shared mapping.
                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // EmptyStatus follows the shared mapping.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown.
            if (t is CancellationException) throw t
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    NetworkException
                } else {
                    // Message text is kept, or empty if there is none.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }

    /**
     * Fetches a page of topic summaries. It has the same shape as fetchTopicsPage but takes no
     * topic id and decodes GetCommunityTopicsResponse elements.
     */
    @JvmName("fetchTopicsList")
    suspend fun fetchTopicsList(
        page: Int,
        perPage: Int,
    ): Result<PagingResponse<GetCommunityTopicsResponse>> {
        try {
            val builder = s80.c_2()
            // Same base path as the other two topic methods.
            s80.e_2.a(builder, "v1/topics/")
            builder.c(x80.x_2.b)
            x80.w_2.i(builder, x80.d_2.a)
            // PageParamsUrlBuilder gets page, perPage, the constant 2 and a zero byte. Unlike
            // fetchTopicsPage, no id is passed, and page and perPage are not range-checked here.
            builder.e(PageParamsUrlBuilder(page, perPage, 2, 0.toByte()))
            // Sent with the shared client.
            val response = dz.z1_2(builder, httpClient).i()
            return when (statusToResult(response)) {
                ResponseKindSuccess -> {
                    // The paged envelope is kept whole so that pagesInfo can be passed on.
                    val responseData =
                        response
                            .b()
                            .a(
                                m90.a_2(
                                    NetworkPagingResponse::class,
                                    try {
                                        // The element type must match GetCommunityTopicsResponse
                                        // for the list to decode.
                                        typeOf<NetworkPagingResponse<GetCommunityTopicsResponse>>()
                                    } catch (t: Throwable) {
                                        null
                                    },
                                ),
                            ) as NetworkPagingResponse<GetCommunityTopicsResponse>
                    // pagesInfo and data are rewrapped exactly as in fetchTopicsPage.
                    Result.success(
                        PagingResponse(responseData.pagesInfo, responseData.data),
                    )
                }

                // Validation errors follow the shared mapping.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                // General errors follow the shared mapping.
                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // NotFoundException, with no body read.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                // Timeouts follow the shared mapping.
                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // EmptyStatus follows the shared mapping.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown.
            if (t is CancellationException) throw t
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    NetworkException
                } else {
                    // Message text is kept, or empty if there is none.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }

    /**
     * Runs auth/v1/users/logout with x80.x_2.c and no body. Like deleteAccount it returns Unit, so
     * callers learn only whether it succeeded or which kind of failure occurred.
     */
    @JvmName("logout")
    suspend fun logout(): Result<Unit> {
        try {
            // Fresh builder per call.
            val builder = s80.c_2()
            s80.e_2.a(builder, "auth/v1/users/logout")
            // Same x80.x_2.c value as the token calls, but no body is set afterwards.
            builder.c(x80.x_2.c)
            x80.w_2.i(builder, x80.d_2.a)
            // Sent with the shared client.
            val response = dz.z1_2(builder, httpClient).i()
            return when (statusToResult(response)) {
                // A success body that does not decode as Unit throws, and the caller sees
                // ErrorMessageFailure.
                ResponseKindSuccess ->
                    Result.success(
                        response
                            .b()
                            .a(
                                m90.a_2(
                                    Unit::class,
                                    try {
                                        // Unit has no type arguments, so this lookup adds nothing
                                        // beyond the KClass.
                                        typeOf<Unit>()
                                    } catch (t: Throwable) {
                                        null
                                    },
                                ),
                            ) as Unit,
                    )

                // Validation errors follow the shared mapping.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                // General errors follow the shared mapping.
                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // NotFoundException, with no body read.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                // Timeouts follow the shared mapping.
                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // EmptyStatus follows the shared mapping.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown.
            if (t is CancellationException) throw t
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    NetworkException
                } else {
                    // Message text is kept, or empty if there is none.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }

    /**
     * Sends an EmailVerifyCodeRequest to auth/v1/tokens/email/send-code. It shares x80.x_2.c and
     * the body steps with the token methods but decodes success as Unit, so no token comes back
     * from this call.
     */
    @JvmName("sendEmailCode")
    suspend fun sendEmailCode(v1Tokensemailsendcode: EmailVerifyCodeRequest?): Result<Unit> {
        try {
            // Fresh builder per call.
            val builder = s80.c_2()
            // The only place the send-code path appears.
            s80.e_2.a(builder, "auth/v1/tokens/email/send-code")
            builder.c(x80.x_2.c)
            x80.w_2.i(builder, x80.d_2.a)
            // A null request falls back to b90.b_2.a, as in the token methods.
            builder.d = v1Tokensemailsendcode ?: b90.b_2.a
            // The declared body type stays EmailVerifyCodeRequest whether the request or the
            // fallback was stored.
            builder.b(
                m90.a_2(
                    EmailVerifyCodeRequest::class,
                    try {
                        // Guarded reified lookup of the request type.
                        typeOf<EmailVerifyCodeRequest>()
                    } catch (t: Throwable) {
                        null
                    },
                ),
            )
            // Sent with the shared client.
            val response = dz.z1_2(builder, httpClient).i()
            return when (statusToResult(response)) {
                // Success carries only Unit; a body that does not decode as Unit becomes
                // ErrorMessageFailure.
                ResponseKindSuccess ->
                    Result.success(
                        response
                            .b()
                            .a(
                                m90.a_2(
                                    Unit::class,
                                    try {
                                        typeOf<Unit>()
                                    } catch (t: Throwable) {
                                        null
                                    },
                                ),
                            ) as Unit,
                    )

                // Validation errors follow the shared mapping.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                // General errors follow the shared mapping.
                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // NotFoundException, with no body read.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                // Timeouts follow the shared mapping.
                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // EmptyStatus follows the shared mapping.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown.
            if (t is CancellationException) throw t
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    NetworkException
                } else {
                    // Message text is kept, or empty if there is none.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }

    /**
     * Sends an UpdateUserRequest to auth/v1/users/me with x80.x_2.d and returns the resulting
     * UserResponse from data, the same model getCurrentUser returns.
     */
    @JvmName("patchCurrentUser")
    suspend fun patchCurrentUser(v1Userme: UpdateUserRequest?): Result<UserResponse> {
        try {
            // Fresh builder per call.
            val builder = s80.c_2()
            // Same path as getCurrentUser and deleteAccount; x80.x_2.d on the next line is what
            // sets this request apart.
            s80.e_2.a(builder, "auth/v1/users/me")
            builder.c(x80.x_2.d)
            x80.w_2.i(builder, x80.d_2.a)
            // A null UpdateUserRequest is replaced by b90.b_2.a, as in the other body-carrying
            // methods.
            builder.d = v1Userme ?: b90.b_2.a
            // The declared body type must stay UpdateUserRequest to match the field set above.
            builder.b(
                m90.a_2(
                    UpdateUserRequest::class,
                    try {
                        // Guarded reified lookup of the request type.
                        typeOf<UpdateUserRequest>()
                    } catch (t: Throwable) {
                        null
                    },
                ),
            )
            // Sent with the shared client.
            val response = dz.z1_2(builder, httpClient).i()
            return when (statusToResult(response)) {
                // The updated user is taken from data, just as getCurrentUser reads it.
                ResponseKindSuccess ->
                    Result.success(
                        (
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        NetworkResponse::class,
                                        try {
                                            // The generic argument must stay UserResponse to match
                                            // the return type.
                                            typeOf<NetworkResponse<UserResponse>>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as NetworkResponse<UserResponse>
                        ).data,
                    )

                // Validation errors from the update go through toValidationError.
                ResponseKindUnprocessable ->
                    Result.failure(
                        toValidationError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        UnprocessableErrorResponse::class,
                                        try {
                                            typeOf<UnprocessableErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as UnprocessableErrorResponse,
                        ),
                    )

                // General errors follow the shared mapping.
                ErrorKind ->
                    Result.failure(
                        toErrorByCode(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // NotFoundException, with no body read.
                NotFoundKind ->
                    Result.failure(NotFoundException)

                // Timeouts follow the shared mapping.
                ResponseKindTimeout ->
                    Result.failure(
                        toDomainError(
                            response
                                .b()
                                .a(
                                    m90.a_2(
                                        ErrorResponse::class,
                                        try {
                                            typeOf<ErrorResponse>()
                                        } catch (t: Throwable) {
                                            null
                                        },
                                    ),
                                ) as ErrorResponse,
                        ),
                    )

                // EmptyStatus follows the shared mapping.
                EmptyStatus ->
                    Result.failure(LimitsExceededException)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown before any mapping.
            if (t is CancellationException) throw t
            return Result.failure(
                if (t is UnknownHostException || t is ConnectException) {
                    NetworkException
                } else {
                    // Message text is kept, or empty if there is none.
                    ErrorMessageFailure(t.message ?: "")
                },
            )
        }
    }
}
