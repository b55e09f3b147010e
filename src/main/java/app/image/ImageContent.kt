/*
 * Shows one gallery image full-screen on the theme background, with pinch-zoom, pan and a close
 * button. The image comes from the model taken from GalleryState and is loaded through Coil,
 * fitted and cross-faded, with the same placeholder drawable while loading and on error. Touch
 * gestures write into the two MutableState objects passed in, and the graphics layer reads them
 * back, so whoever owns those states sees the zoom and offset and can reset them. The close button
 * reports false through onClick.
 */
package app.image

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.gallery2.GalleryState
import app.ui.ClickableBox
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

class ImageContent(
    galleryState: GalleryState,
    private val onClick: (Boolean) -> Unit,
    private val leftState: MutableState<Float>,
    private val rightState: MutableState<Offset>
) {

    /**
     * Read once when the object is built; every composition's image request uses this captured
     * value.
     */
    private val model = galleryState.model

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(model)
                    .crossfade(true)
                    .scale(Scale.FIT)
                    .placeholder(R.drawable.gallery_placeholder)
                    .error(R.drawable.gallery_placeholder)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    // pinch-zoom and pan update the shared states
                    .pointerInput(Unit) {
                        // Each event multiplies the scale by the zoom factor and adds the pan in
                        // pixels, with no bounds: a scale of 1 after zooms of 1.5 then 2 becomes
                        // 3, and the pan is not divided by the scale.
                        detectTransformGestures { _, pan, zoom, _ ->
                            leftState.value *= zoom
                            rightState.value += pan
                        }
                    }
                    .graphicsLayer {
                        // Reading the states inside the layer block lets gesture updates redraw
                        // the transform without rebuilding the image request; X and Y share one
                        // scale value.
                        scaleX = leftState.value
                        scaleY = leftState.value
                        translationX = rightState.value.x
                        translationY = rightState.value.y
                    }
                    .aspectRatio(1f)
            )
            // remember keyed on onClick keeps one wrapper lambda until the callback changes; the
            // button always passes false.
            ClickableBox(
                onClick = remember(onClick) {
                    { onClick(false) }
                },
                modifier = Modifier.padding(start = 16.dp, top = 8.dp)
            ) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }

}
