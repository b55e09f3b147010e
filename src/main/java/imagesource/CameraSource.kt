package imagesource

/** The product image comes from the camera. */
data object CameraSource
