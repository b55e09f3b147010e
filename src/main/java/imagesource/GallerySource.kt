package imagesource

/** The product image comes from the gallery. */
data object GallerySource
