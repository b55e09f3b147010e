/*
 * Carries a ScanType value in a ContentScreen, and instances are compared by that value.
 */
package app.navigation5

import product2.ScanType

data class RecognitionCameraScreen(
    val cameraScanType: ScanType
) : ContentScreen()
