package app.crop

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect

/**
 * The crop overlay's geometry: where the fitted image lies in the container (imageRect) and the
 * crop square over it (cropRect); the layout sets both when it measures the image.
 */
class CropState {
    var imageRect: Rect by mutableStateOf(Rect.Zero)
    var cropRect: Rect by mutableStateOf(Rect.Zero)
}
