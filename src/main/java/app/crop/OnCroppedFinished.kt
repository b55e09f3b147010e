package app.crop

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Represents the event which finishes cropping.
 *
 * @param croppedImage The new cropped image. Cannot be null
 */
data class OnCroppedFinished(
    /**
     * The new cropped image
     */
    val croppedImage: ImageBitmap
) : ScreenEvent
