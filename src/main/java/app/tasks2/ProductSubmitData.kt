package app.tasks2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.analytics.Route
import app.cosmetics.product.ProductOnRequestResponse
import app.delegate2.ComponentDelegate
import app.error.NotFoundException
import app.errors.ImageReadException
import app.model.tier.CreateProductRequest
import app.product.update.UpdateProductRequest
import app.serialization.BarcodeRecognitionProductResponse
import app.serialization.BarcodeRecognitionRequest
import app.subscription.tier.FreeTier
import files.FileName
import imageutil.ImageUtils
import items.CategoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import paging.ProductPagingSource
import product3.ProductForSubmit
import product3.ProductIngredientImage

/*
 * ProductSyncRepository's members of the submit flow: the barcode lookup, the category list and the product
 * request, over the backend's catalogue calls.
 */

internal suspend fun ProductSyncRepository.findBarcodeProductData(
    barcodeType: String,
    code: String,
): Result<BarcodeRecognitionProductResponse> =
    productRemoteDataSource.getBarcode(BarcodeRecognitionRequest(code, barcodeType, FreeTier.VALUE as Route))
        .mapCatching { it.product ?: throw NotFoundException.INSTANCE }

/**
 * The categories matching [query] a page at a time, as ProductPagingSource's category kind gives them; pages of 50,
 * fetched 50 ahead, as the first commit's category pager (SuspendLambdaRunner kind 16, PageConfig(50, 50)) asks.
 */
internal fun ProductSyncRepository.searchCategoriesData(query: String): Flow<PagingData<CategoryItem>> =
    Pager(PagingConfig(pageSize = 50, prefetchDistance = 50)) { ProductPagingSource(ComponentDelegate(productRemoteDataSource), query, null) }
        .flow
        .map { page -> page.map { it as CategoryItem } }

/** POST products/requests/ for the barcode, then the request's details and photo (updateRecommendation). */
internal suspend fun ProductSyncRepository.submitProductRequestData(
    barcodeType: String,
    code: String,
    product: ProductForSubmit,
): Result<ProductOnRequestResponse> =
    productRemoteDataSource.sendProductRequest(CreateProductRequest(barcodeType, code))
        .fold({ putProductRequest(it.productRequestId, product) }, { Result.failure(it) })

/**
 * The product request [productId]'s details and front photo (PUT products/requests/{id}): its name, brand, first
 * category, whom it is designed for and each ingredient photo's recognized text under the photo's file name. A front
 * photo that can't be read fails the request with ImageReadException before anything is sent.
 */
internal suspend fun ProductSyncRepository.updateRecommendationData(productId: String, request: ProductForSubmit): Any? =
    putProductRequest(productId, request)

private suspend fun ProductSyncRepository.putProductRequest(
    productId: String,
    request: ProductForSubmit,
): Result<ProductOnRequestResponse> {
    val imageUtils = ImageUtils()
    val path = request.image.path
    val imageBytes = imageUtils.loadOrientedBitmap(path)?.let { imageUtils.compressToJpeg(it, path) }
        ?: return Result.failure(ImageReadException())
    val body = UpdateProductRequest(
        name = request.name.value,
        brandName = request.brandName.value,
        categoryId = request.selectedCategoryId.value,
        gender = request.milaLio.key,
        imageIngredientsDescriptions = request.ingredients.entries.associate { (name, image) ->
            (name as FileName).name to (image as ProductIngredientImage).recognitionText
        },
    )
    return productRemoteDataSource.uploadProductRequest(productId, body, imageBytes, emptyMap())
}
