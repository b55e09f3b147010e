/*
 * Shows the camera step: collectState turns a StateFlow into Compose state, and ShowBoundContent
 * puts a CameraX PreviewView under a close button, a hint and a shutter. The preview is bound only
 * after its first layout with a real size, and the width and height go to viewBinder. The close
 * tap and the shutter are passed out through onAction and onCapture. The state decides which
 * controls appear, and onDestroy runs once when the content leaves composition.
 */
package app.camerascreen

import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import app.camera3.CameraAction
import app.camera3.CameraScreenState
import app.camera3.Dismiss
import app.camerastatus.AssistantType
import kotlinx.coroutines.flow.StateFlow
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

// the submit flow's camera step's content (app.callbacks.CameraScreen).

/** [flow]'s value as composition state. */
@Composable
fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsState()

/**
 * The camera preview, bound once it has a size through [viewBinder] (CameraX; a device without a camera shows none),
 * with the close button ([onAction] Dismiss: the quit question), the ingredients mode's hint and the shutter
 * ([onCapture]), which waits while a photo is being taken; [onDestroy] releases the camera when the content leaves.
 */
@Composable
fun ShowBoundContent(
    state: CameraScreenState,
    viewBinder: (PreviewView, LifecycleOwner, Int, Int) -> Unit,
    onDestroy: () -> Unit,
    onCapture: () -> Unit,
    onAction: (CameraAction) -> Unit,
) {
    // Read here because the AndroidView factory lambda is not composable and cannot read
    // composition locals.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so a recomposition never runs onDestroy; it runs only when this content
    // leaves composition.
    DisposableEffect(Unit) { onDispose { onDestroy() } }
    Box(Modifier.fillMaxSize()) {
        AndroidView(
            factory = { context ->
                PreviewView(context).apply {
                    // Binding waits for a layout pass because a freshly created PreviewView has no
                    // size yet.
                    addOnLayoutChangeListener(object : android.view.View.OnLayoutChangeListener {
                        override fun onLayoutChange(v: android.view.View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                            // A zero-width or zero-height pass, such as l = 0 and r = 0, is
                            // skipped, and the listener stays attached for the next pass.
                            if (r - l <= 0 || b - t <= 0) return
                            // Removed before binding, so later layout changes never bind the same
                            // view again.
                            removeOnLayoutChangeListener(this)
                            // Passes the measured size, for example l = 0 and r = 1080 gives a
                            // width of 1080.
                            viewBinder(this@apply, lifecycleOwner, r - l, b - t)
                        }
                    })
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
        // Dismiss only goes to onAction; this content does not close itself.
        IconButton(onClick = { onAction(Dismiss) }, modifier = Modifier.align(Alignment.TopStart).padding(8.dp)) {
            Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
        }
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The hint appears only in the ingredients mode.
            if (state.assistantType == AssistantType.Ingredients) {
                Text(stringResource(state.informationTextRecognitionLabel.textResId), color = Color.White)
            }
            // While a photo is being taken, the spinner replaces the shutter, so a second capture
            // cannot be started.
            if (state.isPhotoCapturing) {
                CircularProgressIndicator()
            } else {
                Button(onClick = onCapture) {
                    Icon(painterResource(R.drawable.ic_camera_24), contentDescription = "Take photo")
                }
            }
        }
    }
}
