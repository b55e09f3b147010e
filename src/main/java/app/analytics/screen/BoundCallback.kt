package app.analytics.screen

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import app.ui5.ScanScreen
import app.ui5.ScanViewModel
import app.ui5.ScanViewModelFactory

/** The scan screen's view-model creation callback (kind 21): Hilt's factory makes it for the screen's camera type. */
internal fun BoundCallback(screen: ScanScreen, @Suppress("UNUSED_PARAMETER") kind: Int): (Any?) -> ScanViewModel =
    { factory -> (factory as ScanViewModelFactory).create(screen.cameraScanType) }

/** The gallery permission's answer (kind 22): once granted, the gallery's image picker opens. */
fun BoundCallback(picker: ManagedActivityResultLauncher<String, Uri?>, @Suppress("UNUSED_PARAMETER") kind: Int): (Boolean) -> Unit =
    { granted -> if (granted) picker.launch("image/*") }
