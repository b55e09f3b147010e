/*
 * Maps an HTTP response to a Result by the kind statusToResult reports. The success branch decodes
 * the paged body; each failure branch yields an error, either built from a decoded body or taken
 * from a fixed exception instance.
 */
package app.extensions

import app.error.LimitsExceededException.INSTANCE as LimitsExceededException
import app.error.NotFoundException.INSTANCE as NotFoundException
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
import app.network.model.ErrorResponse
import app.network.model.NetworkPagingResponse
import app.network.model.OrderPageResponse
import app.network.model.PagingResponse
import app.network.model.UnprocessableErrorResponse
import app.serial.GetCommunityQuestionsResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

/**
 * Reads a question page fetched by its link: the paging envelope is rebuilt as PagingResponse on success;
 * the other statuses fail as QuestionRepository's other calls do.
 */
suspend fun HttpResponse.toOrderPageResult(): Result<OrderPageResponse> =
    when (statusToResult()) {
        // The when is used as a value and has no else branch, so every status kind needs its own
        // branch here.
        ResponseKindSuccess -> {
            // The body is decoded as a page only on success, since the failure branches read other
            // body types.
            val page = call.body<NetworkPagingResponse<GetCommunityQuestionsResponse>>()
            // Only pagesInfo and data are carried over into the result.
            Result.success(PagingResponse(page.pagesInfo, page.data))
        }
        ResponseKindUnprocessable -> Result.failure(call.body<UnprocessableErrorResponse>().toValidationError())
        ErrorKind -> Result.failure(call.body<ErrorResponse>().toErrorByCode())
        // These two statuses fail with shared singleton instances and never read the body.
        NotFoundKind -> Result.failure(NotFoundException)
        EmptyStatus -> Result.failure(LimitsExceededException)
        // A timeout still decodes an ErrorResponse body before mapping it to a domain error.
        ResponseKindTimeout -> Result.failure(call.body<ErrorResponse>().toDomainError())
    }
