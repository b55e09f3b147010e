package app.barcode

import app.serial3.ImageRecognitionResponse

/**
 * One photo search as the scanner ranks it (ImageSearchUseCase.searchByImage): the id its results are stored
 * under and each product found with its score.
 */
data class ImageSearchResults(val searchId: String, val results: List<ImageSearchResult>) {
    companion object {
        /**
         * The products of [response] with their scores, as fetchAndStoreSearchResults stores them: the recognized
         * products, then the product requests; a missing score counts as 0.
         */
        fun scoredProducts(searchId: String, response: ImageRecognitionResponse): List<ImageSearchResult> {
            val products = response.products.map { product ->
                val score = product.searchScore ?: 0.0
                ImageSearchResult(ImageSearchProduct(product.productId.toString(), searchId, score >= EXACT_SCORE), score)
            }
            val requests = response.productRequests.map { request ->
                val score = request.searchScore ?: 0.0
                ImageSearchResult(ImageSearchProduct(request.productRequestId, searchId, score >= EXACT_SCORE), score)
            }
            return products + requests
        }

        /** The backend's search score is a similarity up to 1: a full score is the same picture. */
        const val EXACT_SCORE = 1.0
    }
}

/** A product a photo search found, with its score. */
data class ImageSearchResult(val productItem: ImageSearchProduct, val score: Double)

/** A found product (its stored row is keyed by [productId] and tagged with [searchId]); exact when its picture matches. */
data class ImageSearchProduct(val productId: String, val searchId: String, val isExactMatch: Boolean)

/** A product a stored photo search found (its product row), with its score; exact when its picture matches. */
data class ImageSearchMatch(val product: productentity.ProductEntity, val score: Double, val isExactMatch: Boolean)
