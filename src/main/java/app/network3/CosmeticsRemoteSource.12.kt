package app.network3

import app.cosmetics.product.GetProductRenraTorResponse
import app.cosmetics.product.ProductCategoryResponse
import app.dispatch4.mapToAppError
import app.dispatch4.mapToTimeoutError
import app.dispatch4.mapToValidationError
import app.dispatch4.toResponseKind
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
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.net.ConnectException
import java.net.UnknownHostException
import javax.inject.Inject

// Remote source for categories and products: the requests and the mapping of their
// responses and failures into results.
class CosmeticsRemoteSource
@Inject
constructor(
    private val client: HttpClient
) {

    /**
     * Retrieves a paged list of categories from the API.
     *
     * @param page Current page number
     * @param pageSize Number of items per page
     * @param query The search query
     * @param platform Product platform
     */
    suspend fun getCategories(
        page: Int,
        pageSize: Int,
        query: String,
        platform: String
    ): Result<PagingResponse<ProductCategoryResponse>> = try {
        val response = client.request("mobile/v0.2/categories/") {
            method = HttpMethod.Get
            contentType(ContentType.Application.Json)
            // Paging and platform are sent as query parameters, with numbers written as decimal
            // strings.
            url {
                parameters.append("query", query)
                parameters.append("page", page.toString())
                parameters.append("page_size", pageSize.toString())
                parameters.append("platform", platform)
            }
        }
        // The when must cover every kind toResponseKind can return, because its value is the
        // result of the try. Each kind maps to exactly one Result, so a new kind needs a branch
        // here and in getProducts.
        when (response.toResponseKind()) {
            ResponseKindSuccess -> {
                // The success body is wrapped in a paging envelope. Only its data and meta are
                // passed on, as a PagingResponse.
                val body = response.body<NetworkPagingResponse<ProductCategoryResponse>>()
                Result.success(PagingResponse(body.data, body.meta))
            }
            // Each failing kind is decoded with its own body type. A body is read only once its
            // kind is known.
            ResponseKindUnprocessable -> Result.failure(response.body<UnprocessableErrorResponse>().mapToValidationError())
            ErrorKind -> Result.failure(response.body<ErrorResponse>().mapToAppError())
            // Neither the not-found nor the empty-status branch reads a body. Each returns a fixed
            // failure.
            NotFoundKind -> Result.failure(NotFoundException)
            // A timeout kind still carries an ErrorResponse body, which is mapped to a
            // timeout-specific error.
            ResponseKindTimeout -> Result.failure(response.body<ErrorResponse>().mapToTimeoutError())
            EmptyStatus -> Result.failure(LimitsExceededException)
        }
    } catch (e: Throwable) {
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
    suspend fun getProducts(platform: String): Result<GetProductRenraTorResponse> = try {
        val response = client.request("mobile/v0.2/products") {
            method = HttpMethod.Get
            contentType(ContentType.Application.Json)
            url {
                parameters.append("platform", platform)
            }
        }

        when (response.toResponseKind()) {
            // The envelope is dropped here, so callers receive only the data it wraps.
            ResponseKindSuccess -> Result.success(response.body<NetworkResponse<GetProductRenraTorResponse>>().data)
            ResponseKindUnprocessable -> Result.failure(response.body<UnprocessableErrorResponse>().mapToValidationError())
            ErrorKind -> Result.failure(response.body<ErrorResponse>().mapToAppError())
            NotFoundKind -> Result.failure(NotFoundException)
            ResponseKindTimeout -> Result.failure(response.body<ErrorResponse>().mapToTimeoutError())
            EmptyStatus -> Result.failure(LimitsExceededException)
        }
    } catch (e: Throwable) {
        // Missing connectivity is reported apart from every other failure
        Result.failure(
            if (e !is UnknownHostException && e !is ConnectException) ErrorMessageFailure(e.message ?: "")
            else NetworkException
        )
    }
}
