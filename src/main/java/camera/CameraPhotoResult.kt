package camera

/**
 * A photo the camera saved: the path of its file. The capture callback builds it from the output file, and the
 * scan screens and the image search read the picture from [imagePath].
 */
data class CameraPhotoResult(val imagePath: String) {
    // the same path under the name the barcode scan view model reads it by.
    val path: String get() = imagePath
    // and the name the submit flow's camera step reads it by.
    val image: String get() = imagePath
}
