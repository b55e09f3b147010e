/*
 * Carries a RecognitionFromGallery, held as imageCropType, as a ScreenAction subclass with value
 * equality.
 */
package app.barcode.camera

import product2.RecognitionFromGallery

internal data class OnOpenCropScreen(val imageCropType: RecognitionFromGallery) : ScreenAction()
