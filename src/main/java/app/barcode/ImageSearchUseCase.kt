/*
 * Runs a photo search and keeps its results locally: the image is read, compressed to JPEG and
 * sent with a priority chosen from the billing state. The response is then written to local
 * storage under a fresh search id. Storing follows a fixed order: the search row is inserted
 * first, then product entities for found products and for pending product requests, then the
 * previous scores are cleared and new ones inserted. All disk and network work runs on the
 * injected ioDispatcher, and failures surface as null or a failed Result rather than as
 * exceptions.
 */
package app.barcode

import android.graphics.Bitmap
import billing.LocalBillingManager
import camera.CameraPhotoResult
import camera.ImagePath
import amplitude.identity.BarcodeUploader
import amplitude.identity.TaskHolder
import imagesearch.ImageSearchEntity
import imagesearch.ImageSearchScoreEntity
import imageutil.ImageUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.adapter.Adapter
import mapping.toCategoryName
import mapping.toMatchType
import premium.BarcodeDatabase
import app.cosmetics.product.ProductStatus
import productentity.MatchType
import productentity.ProductEntity
import productentity.ProductStatus as ProductEntityStatus
import app.serial3.ImageRecognitionResponse
import app.subscription.tier.FreeTier
import app.subscription.tier.PaidTier
import search.ImageSearchRequest

class ImageSearchUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val localBillingManager: LocalBillingManager,
    private val premiumRepository: BarcodeDatabase,
    private val imageRecognitionRemoteDataSource: BarcodeUploader,
    private val imageRecognitionLocalDataSource: Adapter,
    private val productLocalDataSource: TaskHolder,
    private val imageCropUtils: ImageUtils
) {

    /**
     * Stores one response under searchId: the search row, then the merged product list, then
     * replacement scores.
     */
    suspend fun fetchAndStoreSearchResults(
        searchId: String,
        result: ImageRecognitionResponse
    ) {
        imageRecognitionLocalDataSource.insertImageSearch(ImageSearchEntity(searchId))

        val searchResults = mutableListOf<ProductEntity>()

        // Found products map to APPROVED entities, with productId turned into a string and the
        // match type derived from two availability flags, a missing flag counting as false.
        result.products.forEach { product ->
            searchResults.add(
                ProductEntity(
                    productId = product.productId.toString(),
                    searchId = searchId,
                    name = product.name,
                    brandName = product.brandName,
                    null,
                    // First category, or empty when there is none
                    categoryName = product.categoryFullName.firstOrNull() ?: "",
                    null,
                    status = ProductEntityStatus.APPROVED,
                    imageUrl = product.imageUrl,
                    thumbnailUrl = product.thumbnailUrl,
                    isNotCosmetics = product.isNotCosmetic,
                    safetyScore = product.safetyScore,
                    intermittentScore = product.intermittentScore,
                    matchType = toMatchType(
                        Pair(product.skinMatchIsAvailable ?: false, product.hairLabIsAvailable ?: false)
                    ),
                    null,
                ))
        }

        val productCreationResults = mutableListOf<ProductEntity>()
        // Pending requests use their request id as productId, empty strings for a missing name or
        // brand, and no scores or match.
        result.productRequests.forEach { productRequest ->
            productCreationResults.add(
                ProductEntity(
                    productId = productRequest.productRequestId,
                    searchId = searchId,
                    name = productRequest.name ?: "",
                    brandName = productRequest.brandName ?: "",
                    null,
                    categoryName = toCategoryName(productRequest.categoryFullName),
                    null,
                    status = when (productRequest.status) {
                        // Only the Creating status maps to CREATING, and every other request
                        // status becomes ON_REQUEST.
                        ProductStatus.Creating -> ProductEntityStatus.CREATING
                        else -> ProductEntityStatus.ON_REQUEST
                    },
                    imageUrl = productRequest.imagesWithThumbnails.firstOrNull()?.imageUrl,
                    thumbnailUrl = productRequest.imagesWithThumbnails.firstOrNull()?.thumbnailUrl,
                    isNotCosmetics = false,
                    safetyScore = null,
                    intermittentScore = null,
                    matchType = MatchType.NONE,
                    null,
                ))
        }
        // Found products come first, followed by requests, in response order.
        val mergedResults = searchResults + productCreationResults
        productLocalDataSource.saveProducts(mergedResults)
        // Existing scores are cleared before this response's scores go in.
        imageRecognitionLocalDataSource.clearSearchScores()

        // A missing score is stored as 0.0, so a product with no searchScore still gets a score
        // row.
        val productScores = result.products.map { product ->
            ImageSearchScoreEntity(product.productId.toString(), product.searchScore ?: 0.0)
        }
        val requestScores = result.productRequests.map { productRequest ->
            ImageSearchScoreEntity(productRequest.productRequestId, productRequest.searchScore ?: 0.0)
        }
        imageRecognitionLocalDataSource.insertSearchScores((productScores + requestScores).toMutableList())
    }

    /**
     * runCatching turns any exception from loading, copying or saving into a failed Result, and a
     * success may still hold null.
     */
    suspend fun saveBitmapToCacheAndReturnPath(rect: CameraPhotoResult): Result<ImagePath?> {
        return withContext(ioDispatcher) {
            runCatching { rect.toTempCroppedImagePath() }
        }
    }

    private fun CameraPhotoResult.toTempCroppedImagePath(): ImagePath? {
        val bmp = imageCropUtils.loadOrientedBitmap(this.imagePath)

        var created: Bitmap? = null
        val cropped = try {
            if (bmp != null) {
                // A full-size copy is made, and Bitmap.createBitmap may hand back the source
                // itself for a whole, immutable bitmap.
                Bitmap.createBitmap(bmp, 0, 0, bmp.width , bmp.height).also { created = it }
            } else {
                null
            }
        } finally {
            // The source is recycled even when createBitmap throws, unless it is the returned bitmap.
            if (bmp != null && bmp !== created && !bmp.isRecycled) {
                bmp.recycle()
            }
        }

        // Nothing is saved when no bitmap could be loaded.
        val file = cropped?.let { productLocalDataSource.saveBitmap(it) }
        return file?.takeIf { it.exists() }?.path?.let { ImagePath(it) }
    }

    // the photo search the scanner runs: uploads the photo, stores the results under a new search
    // id and hands them back with their scores.
    /**
     * Searches the catalogue by the photo at [imageUri]: sends it as a JPEG, at the paid priority only when the
     * store reports a purchase, then stores the response (fetchAndStoreSearchResults). Null when the photo can't be
     * read or the search fails (nothing found, no connection, the free searches used up).
     */
    suspend fun searchByImage(imageUri: String): ImageSearchResults? = withContext(ioDispatcher) {
        // A file that cannot be read yields null instead of an exception.
        val bytes = runCatching { java.io.File(imageUri).readBytes() }.getOrNull() ?: return@withContext null
        // Bytes that BitmapFactory cannot decode yield null.
        val bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return@withContext null
        val image = imageCropUtils.compressToJpeg(bitmap, imageUri) ?: return@withContext null
        // Any stored purchase data selects the paid priority, and its absence selects the free
        // one.
        val priority = if (localBillingManager.getPurchaseData() != null) PaidTier.VALUE else FreeTier.VALUE
        // A new UUID per call keeps this search's stored rows apart from earlier searches.
        val searchId = java.util.UUID.randomUUID().toString()
        val response = imageRecognitionRemoteDataSource
            .searchProductsByImage(ImageSearchRequest(searchId, image, priority))
            .getOrNull() ?: return@withContext null
        fetchAndStoreSearchResults(searchId, response)
        ImageSearchResults(searchId, ImageSearchResults.scoredProducts(searchId, response))
    }
}
