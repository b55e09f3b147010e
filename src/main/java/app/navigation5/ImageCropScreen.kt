/*
 * Wraps a SerializableModel value in a ContentScreen, and equality follows that value.
 */
package app.navigation5

import product2.SerializableModel

data class ImageCropScreen(
    val imageCropType: SerializableModel
) : ContentScreen()
