package image

/** Where a photo handed to recognition comes from: the camera, or the gallery's picker. */
enum class ImageSource { CAMERA, GALLERY }
