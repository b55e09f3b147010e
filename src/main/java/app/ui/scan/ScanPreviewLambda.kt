/*
 * Lays out the camera scan screen inside a BoxWithConstraints. It converts the available size to
 * pixels once and creates a single CameraX PreviewView, handing it with the lifecycle owner and
 * the pixel size to onPreviewReady. It then overlays the status label, the back and close buttons
 * and a bottom capture column. Button taps become UiEvent values sent to onEvent, except capture,
 * which calls onCapture. The overlays read cameraState on each recomposition, while the pixel size
 * and the preview view stay fixed after the first composition.
 */
package app.ui.scan

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import app.camera3.CameraScreenState
import app.camera3.CameraStatus
import app.camera3.ScanMode
import app.camera3.UiEvent
import app.ui.camera.CaptureButton
import app.ui.common.CircleIconButton
import app.ui.common.InfoLabel
import app.ui.components.TextRecognitionHint
import app.preview.ColorPalette
import kotlin.math.roundToInt
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Content of the camera scan screen, laid out inside a BoxWithConstraints.
 */
class ScanPreviewLambda(
    private val onEvent: (UiEvent) -> Unit,
    private val cameraState: CameraScreenState,
    private val density: Density,
    private val context: Context,
    private val onPreviewReady: (PreviewView, LifecycleOwner, Int, Int) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val onCapture: () -> Unit
) {

    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // Preview size in pixels, computed once
        val maxWidthPx = remember { with(density) { boxWithConstraintsScope.maxWidth.toPx() }.roundToInt() }
        // remember has no keys, so both sizes are taken from the first constraints and then kept;
        // at density 3, a 360dp width gives 1080px.
        val maxHeightPx = remember { with(density) { boxWithConstraintsScope.maxHeight.toPx() }.roundToInt() }
        // onPreviewReady runs inside remember, so it is called once with the new view rather than
        // on every recomposition, and it needs the pixel sizes above to exist already.
        val previewView = remember {
            PreviewView(context).apply {
                scaleType = PreviewView.ScaleType.FILL_CENTER
                // COMPATIBLE mode draws the preview through a TextureView, which composes with the
                // Compose overlays drawn on top of it.
                implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                onPreviewReady(this, lifecycleOwner, maxWidthPx, maxHeightPx)
            }
        }
        // Keyed on Unit, this sends the remembered size once, after the first composition.
        LaunchedEffect(Unit) {
            onEvent(UiEvent.PreviewSizeChanged(maxWidthPx, maxHeightPx))
        }
        // The factory returns the remembered view, so AndroidView never builds a second preview.
        AndroidView(
                factory = { previewView },
            modifier = Modifier.fillMaxSize()
        )
        // Copying status into a local lets the is check smart-cast it to Info.
        val status = cameraState.status
        if (status is CameraStatus.Info) {
            InfoLabel(status.label)
        }
        // align is a BoxScope modifier, so these children are composed in the box's scope.
        with(boxWithConstraintsScope) {
            // The top inset is applied before the padding, so the 8dp gap sits below the status
            // bar area.
            CircleIconButton(
                iconRes = R.drawable.ic_arrow_left,
                tint = ColorPalette.OnOverlay,
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top))
                    .align(Alignment.TopStart)
                    .padding(start = 16.dp, top = 8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.Overlay.copy(alpha = 0.2f)),
                onClick = { onEvent(UiEvent.Back) }
            )
            CircleIconButton(
                iconRes = R.drawable.ic_close_outlined_regular,
                tint = ColorPalette.OnOverlay,
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top))
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.Overlay.copy(alpha = 0.2f)),
                onClick = { onEvent(UiEvent.Close) }
            )
            Column(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The recognition hint and its 32dp gap appear only in text recognition mode; in
                // any other mode the capture button sits alone.
                if (cameraState.mode == ScanMode.TEXT_RECOGNITION) {
                    TextRecognitionHint(cameraState.hint)
                    Spacer(Modifier.height(32.dp))
                }
                CaptureButton(
                    isCapturing = cameraState.isCapturing,
                    onClick = onCapture
                )
            }
        }
    }
}
