package app.errors

/** An image file could not be decoded or compressed. */
class ImageReadException(message: String = "Image could not be read") : Exception(message)
