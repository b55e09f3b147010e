package imagesearch

/** Stored id of one image search sent to the backend. */
data class ImageSearchEntity(val searchId: String)
