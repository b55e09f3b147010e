package app.crop

import androidx.compose.ui.graphics.ImageBitmap

/**
 * The image crop screen's state (app.actions4.ProductCaptureViewModel): the image being cropped, as it
 * is turned, and whether it is loading or being turned; [isShowCropExtraButtons] offers a further photo (the submit
 * flow's ingredient photos).
 */
data class CropScreenState(
    val bitmap: ImageBitmap? = null,
    val isLoading: Boolean = false,
    val isShowCropExtraButtons: Boolean = false,
)
