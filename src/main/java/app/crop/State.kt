package app.crop

import androidx.compose.ui.graphics.ImageBitmap
import app.ui.insets.CropEndType
import app.ui.insets.CropType
import app.text2.TextSource

/**
 * Full crop screen state. Every field is required, so each change needs a whole new instance, such
 * as one made with copy.
 */
data class State(
    /**
     * Title of the toolbar
     */
    val toolbarTitle: TextSource,
    /**
     * Text for the toolbar end button
     */
    val endButtonTitle: TextSource,
    /**
     * The specific end type.
     */
    val cropEndType: CropEndType,
    /**
     * Current cropping type
     */
    val cropType: CropType,
    /**
     * The image being cropped, or null.
     */
    val imageBitmap: ImageBitmap?,
    /**
     * Indicates whether the rotation option of the image should be available
     */
    val isRotatingAvailable: Boolean,
    /**
     * Flag indicating whether the crop option
     * should be enabled.
     */
    val isCropAvailable: Boolean,
    /**
     * Indicate if close option should be available
     */
    val isShowCloseButton: Boolean,
    /**
     * Information label for the crop operation.
     */
    val informationCropLabel: TextSource?,
    /**
     * Flag indicating if the extra crop buttons should be shown.
     */
    val isShowCropExtraButtons: Boolean,
    /**
     * Indicate we are currently loading
     */
    val isLoading: Boolean
)
