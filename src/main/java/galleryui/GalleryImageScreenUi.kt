package galleryui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import app.gallery2.GalleryState
import app.image.ImageContent
import gallerystate.GalleryAction

/**
 * The full-screen product image viewer: the image with pinch-zoom (starting at 1x) and pan, and a close button
 * that sends BackClick.
 */
@Composable
fun GalleryImageScreenUi(state: GalleryState, onAction: (GalleryAction) -> Unit) {
    val scale = remember { mutableStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    val content = remember(state, onAction) {
        ImageContent(state, { onAction(GalleryAction.BackClick) }, scale, offset)
    }
    content()
}
