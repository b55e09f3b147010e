package app.crop

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Event to continue with the cropped image.
 */
data class OnCroppedContinue(
    /**
     * The cropped image
     */
    val croppedImage: ImageBitmap
) : ScreenEvent
