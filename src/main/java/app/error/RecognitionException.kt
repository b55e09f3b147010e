package app.error

/** Recognizing a barcode or a product photo failed. */
class RecognitionException(message: String = "Recognition failed") : AppException(message)
