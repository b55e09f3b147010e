package imagesearch

/** A product that an image search matched, with its match score. */
data class ImageSearchScoreEntity(
    val productId: String,
    val score: Double,
)
