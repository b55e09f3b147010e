package recognition.text

/** What the scan camera looks for: a barcode, or a photo of the product. */
enum class CameraType { BARCODE, PHOTO }
