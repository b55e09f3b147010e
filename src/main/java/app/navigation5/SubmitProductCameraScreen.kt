/*
 * Wraps a ModelMarker value in a ContentScreen, with data-class equality and copy.
 */
package app.navigation5

import product2.ModelMarker

data class SubmitProductCameraScreen(
    val submitFromCameraType: ModelMarker
) : ContentScreen()
