/*
 * Shows the scan screen over a CameraX preview that is bound as soon as its view is created. Every
 * tap becomes a ScanAction for onAction, and the controls follow state.scanMode and
 * state.isFlashlightEnabled. A change of scanMode starts frame analysis for barcodes or stops it
 * for photos, and onDestroy releases the camera once, when the content leaves composition.
 */
package app.chat.list

import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui5.CameraBinder
import scancontract.CloseClicked
import scancontract.FlashlightToggled
import scancontract.GalleryClicked
import scancontract.ScanAction
import scancontract.ScanModeSelected
import scancontract.ScanState
import scanmode.ScanMode
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The scan screen's content: the camera preview (bound by [cameraBinder]; the camera is released with [onDestroy]
 * when the content leaves), the close and flashlight buttons, the barcode / photo switch and, below, the gallery
 * button and, in the photo mode, the shutter ([onTakePhoto]). The barcode mode analyses the frames
 * ([onStartAnalysis]); the photo mode stops that ([onStopAnalysis]).
 */
@Composable
internal fun ScanBottomSheet(
    state: ScanState,
    cameraBinder: CameraBinder,
    onDestroy: () -> Unit,
    onTakePhoto: () -> Unit,
    onStartAnalysis: () -> Unit,
    onStopAnalysis: () -> Unit,
    onAction: (ScanAction) -> Unit,
) {
    // Read in composable scope because the factory lambda below cannot read composition locals,
    // then passed to cameraBinder.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so onDestroy runs only on leaving composition and not on state changes.
    DisposableEffect(Unit) { onDispose { onDestroy() } }
    // Runs on first composition and again on each mode change, so the analysis always matches the
    // current mode, including the starting one.
    LaunchedEffect(state.scanMode) {
        // Every mode other than BARCODE stops the analysis.
        if (state.scanMode == ScanMode.BARCODE) onStartAnalysis() else onStopAnalysis()
    }
    // The black background shows until the preview delivers frames.
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The factory runs once per view, so the camera is bound once and not on each
        // recomposition.
        AndroidView(
            factory = { context -> PreviewView(context).also { cameraBinder(it, lifecycleOwner) } },
            modifier = Modifier.fillMaxSize(),
        )
        // SpaceBetween puts the close button at the left edge and the flashlight button at the
        // right.
        Row(
            Modifier.fillMaxWidth().padding(8.dp).align(Alignment.TopCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { onAction(CloseClicked) }) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
            }
            // Sends the opposite of the current value; for example, when the light is off,
            // FlashlightToggled(true) is sent. The colour below changes only once the state
            // reports the new value.
            TextButton(onClick = { onAction(FlashlightToggled(!state.isFlashlightEnabled)) }) {
                Text(stringResource(R.string.scan_flashlight), color = if (state.isFlashlightEnabled) Color.Yellow else Color.White)
            }
        }
        Column(Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // In barcode mode, frames are analysed, so only a hint is shown and no shutter.
            if (state.scanMode == ScanMode.BARCODE) {
                Text(stringResource(R.string.barcode_recognition_scan_product), color = Color.White)
            } else {
                Button(onClick = onTakePhoto) { Text(stringResource(R.string.scan_take_photo)) }
            }
            TextButton(onClick = { onAction(GalleryClicked) }) { Text(stringResource(R.string.scan_gallery), color = Color.White) }
            // The indicator position is the mode's ordinal, so the tabs below must stay in the
            // order of ScanMode's entries.
            TabRow(selectedTabIndex = state.scanMode.ordinal) {
                // A tap only sends ScanModeSelected; the selection moves when state.scanMode
                // changes, and that change also re-runs the analysis effect.
                Tab(
                    selected = state.scanMode == ScanMode.BARCODE,
                    onClick = { onAction(ScanModeSelected(ScanMode.BARCODE)) },
                    text = { Text(stringResource(R.string.segment_barcode)) },
                )
                Tab(
                    selected = state.scanMode == ScanMode.PHOTO,
                    onClick = { onAction(ScanModeSelected(ScanMode.PHOTO)) },
                    text = { Text(stringResource(R.string.segment_photo)) },
                )
            }
        }
    }
}
