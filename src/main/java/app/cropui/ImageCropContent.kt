/*
 * Draws the crop screen from CropScreenState and turns the user's gestures into ScreenEvents. The
 * geometry lives in a remembered CropState. A LaunchedEffect fits the bitmap into the measured box
 * and places the first crop square, the drag handler rewrites cropRect through dragCropRect, and
 * the Canvas reads cropRect to shade everything outside it. The confirm buttons read both
 * rectangles at click time and pass them to cropImage, so what is cut is what is drawn. All
 * rectangles share the box's pixel space, which is why the Image is offset and sized from
 * imageRect.
 */
package app.cropui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.crop.CropScreenState
import app.crop.CropState
import app.crop.OnCroppedContinue
import app.crop.OnCroppedFinished
import app.crop.ScreenEvent
import app.crop.SettingsIconFour
import app.crop.SettingsIconTwo
import app.cropinteractor.cropImage
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import kotlin.math.roundToInt

/**
 * The image crop screen's content: a close button and the title, the photo fitted to the screen with
 * the crop rectangle over it (dragged to move it, dragged at a corner to size it), the turn button and the confirm
 * button, which cuts the rectangle out of the photo (OnCroppedFinished); with [CropScreenState.isShowCropExtraButtons]
 * a further button keeps the crop and takes one more photo (OnCroppedContinue).
 */
@Composable
fun NotificationThumbnailEffect(
    state: CropScreenState,
    onEvent: (ScreenEvent) -> Unit,
) {
    // Remembered for as long as this composable stays in the composition, so the crop square
    // survives recompositions; both rectangles stay Rect.Zero until the effect below has run once.
    val cropState = remember { CropState() }
    val bitmap = state.bitmap
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The close button only forwards SettingsIconFour; what closing does is decided by the
            // receiver of onEvent.
            IconButton(onClick = { onEvent(SettingsIconFour) }, modifier = Modifier.testTag("crop_close")) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
            }
            Text(
                stringResource(if (state.isShowCropExtraButtons) R.string.submit_product_ingredients_toolbar else R.string.crop_image_recognition_toolbar),
                color = Color.White,
            )
        }
        BoxWithConstraints(Modifier.weight(1f).fillMaxWidth()) {
            // Constraints are in pixels, so imageRect and cropRect are pixel positions inside this
            // box too.
            val container = Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
            if (bitmap != null) {
                // Keyed on bitmap and container, so a new bitmap (a turned one, for instance) or a
                // resized box recomputes the fit and also puts the crop square back to its
                // starting size, dropping the user's adjustments.
                LaunchedEffect(bitmap, container) {
                    // The photo is fitted to the width, then shrunk if too tall, and centred; the crop square's side is
                    // 80 % of its shorter side.
                    var imageSize = Size(container.width, container.width * bitmap.height / bitmap.width)
                    if (imageSize.height > container.height) {
                        val scale = container.height / imageSize.height
                        imageSize = Size(imageSize.width * scale, imageSize.height * scale)
                    }
                    val imageRect = Rect(
                        Offset((container.width - imageSize.width) / 2f, (container.height - imageSize.height) / 2f),
                        imageSize,
                    )
                    cropState.imageRect = imageRect
                    // Rect(center, radius) gives a square of side 2 × radius. Example: a 4000 ×
                    // 3000 bitmap in a 1080 × 1200 box is fitted to 1080 × 810 (no shrink needed)
                    // with its top at 195; the side is 0.8 × 810 = 648, so the square spans
                    // 216..864 across and 276..924 down.
                    cropState.cropRect = Rect(imageRect.center, minOf(imageRect.width, imageRect.height) * 0.8f / 2f)
                }
                // Read during composition, so the Image moves and resizes once the effect writes
                // the first rectangle.
                val imageRect = cropState.imageRect
                val density = LocalDensity.current
                // imageRect is in pixels: the offset uses them directly and the size converts them
                // to dp, so the drawn image covers imageRect exactly.
                Image(
                    bitmap,
                    contentDescription = null,
                    modifier = Modifier
                        .offset { IntOffset(imageRect.left.roundToInt(), imageRect.top.roundToInt()) }
                        .size(with(density) { imageRect.width.toDp() }, with(density) { imageRect.height.toDp() }),
                )
                // matchParentSize gives the Canvas the box's coordinates, so pointer positions
                // compare directly with cropRect and imageRect.
                Canvas(
                    Modifier.matchParentSize().testTag("crop_area").pointerInput(bitmap) {
                        var corner: Offset? = null
                        // At drag start the first corner in list order lying within 48 dp of the
                        // touch is remembered. A touch anywhere else leaves corner null, and
                        // dragCropRect then moves the whole square.
                        detectDragGestures(
                            onDragStart = { start ->
                                val rect = cropState.cropRect
                                corner = listOf(rect.topLeft, rect.topRight, rect.bottomLeft, rect.bottomRight)
                                    .firstOrNull { (it - start).getDistance() < 48.dp.toPx() }
                            },
                        ) { change, drag ->
                            change.consume()
                            // imageRect is passed as the bounds, so the square can never leave the
                            // visible image.
                            cropState.cropRect = dragCropRect(cropState.cropRect, cropState.imageRect, corner, drag)
                            corner = corner?.plus(drag)
                        }
                    },
                ) {
                    // Four strips shade the outside. The bands above and below span the full
                    // width, while the side bands are only as tall as the square, so no area is
                    // shaded twice.
                    val crop = cropState.cropRect
                    val shade = Color.Black.copy(alpha = 0.5f)
                    drawRect(shade, Offset.Zero, Size(size.width, crop.top))
                    drawRect(shade, Offset(0f, crop.bottom), Size(size.width, size.height - crop.bottom))
                    drawRect(shade, Offset(0f, crop.top), Size(crop.left, crop.height))
                    drawRect(shade, Offset(crop.right, crop.top), Size(size.width - crop.right, crop.height))
                    // The 2 dp white outline is drawn last, over the shading.
                    drawRect(Color.White, crop.topLeft, crop.size, style = Stroke(2.dp.toPx()))
                }
            }
            // The spinner is drawn over the image whenever state.isLoading is set, whether or not
            // there is a bitmap.
            if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        Text(
            stringResource(
                if (state.isShowCropExtraButtons) R.string.submit_product_ingredients_crop_information else R.string.crop_information_label,
            ),
            color = Color.White,
            modifier = Modifier.padding(16.dp),
        )
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Sends SettingsIconTwo and is disabled while state.isLoading is set.
            IconButton(onClick = { onEvent(SettingsIconTwo) }, enabled = !state.isLoading, modifier = Modifier.testTag("crop_rotate")) {
                Icon(Icons.Filled.Refresh, contentDescription = null, tint = Color.White)
            }
            Box(Modifier.weight(1f))
            // Nothing to cut before the photo is laid out.
            val crop = { bitmap?.takeIf { !cropState.imageRect.isEmpty }?.let { cropImage(it, cropState.imageRect, cropState.cropRect) } }
            if (state.isShowCropExtraButtons) {
                // A null crop (no bitmap, or nothing laid out yet) sends nothing; otherwise the
                // cut image goes out as OnCroppedContinue.
                OutlinedButton(onClick = { crop()?.let { onEvent(OnCroppedContinue(it)) } }, enabled = bitmap != null && !state.isLoading) {
                    Text(stringResource(R.string.submit_product_ingredients_dialog_title), color = Color.White)
                }
            }
            // Confirm cuts the current rectangle and sends OnCroppedFinished. It is disabled
            // without a bitmap or while loading.
            Button(
                onClick = { crop()?.let { onEvent(OnCroppedFinished(it)) } },
                enabled = bitmap != null && !state.isLoading,
                modifier = Modifier.testTag("crop_confirm"),
            ) {
                Text(stringResource(R.string.image_crop_continue))
            }
        }
    }
}

/**
 * The crop rectangle after a drag by [drag]: at a [corner] that corner follows (the rectangle kept at least 48 px),
 * elsewhere the whole rectangle moves; it stays inside [bounds].
 */
internal fun dragCropRect(rect: Rect, bounds: Rect, corner: Offset?, drag: Offset): Rect {
    // This 48 is in pixels, unlike the 48 dp touch radius used for grabbing a corner, so the two
    // differ on any density other than 1.
    val min = 48f
    if (corner == null) {
        // dx is clamped so that the square stays inside bounds. With rect left 100, bounds left 80
        // and a drag of −50, dx becomes −20 and the left edge lands on 80. coerceIn needs rect to
        // fit inside bounds: a rect wider or taller than bounds gives an empty range and throws
        // IllegalArgumentException.
        val dx = drag.x.coerceIn(bounds.left - rect.left, bounds.right - rect.right)
        val dy = drag.y.coerceIn(bounds.top - rect.top, bounds.bottom - rect.bottom)
        return rect.translate(dx, dy)
    }
    var left = rect.left
    var top = rect.top
    var right = rect.right
    var bottom = rect.bottom
    // The corner picks the edge that moves. If it lies nearer the left edge than the right, the
    // left edge follows, clamped between bounds.left and right − 48. Example: rect 100..400,
    // corner at 105, drag −30, bounds.left 80: left becomes 80, not 70.
    if ((corner.x - rect.left) < (rect.right - corner.x)) left = (left + drag.x).coerceIn(bounds.left, right - min)
    else right = (right + drag.x).coerceIn(left + min, bounds.right)
    // The same choice is made vertically: top stays at most bottom − 48, and bottom stays at least
    // top + 48 and within bounds.bottom.
    if ((corner.y - rect.top) < (rect.bottom - corner.y)) top = (top + drag.y).coerceIn(bounds.top, bottom - min)
    else bottom = (bottom + drag.y).coerceIn(top + min, bounds.bottom)
    // Corner drags size each axis independently, so after one the rectangle need not be square;
    // only the starting rectangle is.
    return Rect(left, top, right, bottom)
}
