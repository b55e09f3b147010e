package app.coroutine6

import app.ui5.ScanScreen
import app.ui5.ScanViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import kotlinx.coroutines.CoroutineScope
import scancontract.BannerResultReceived
import scancontract.GalleryPreviewRequested

/**
 * The scan screen's effect on the gallery permission (kind 17): once the images may be read, the gallery's newest
 * photo is looked up for the gallery button's preview.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal fun EffectBlock(
    galleryPermission: PermissionState,
    viewModel: ScanViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend CoroutineScope.() -> Unit = {
    if (galleryPermission.status.isGranted) viewModel.pushAction(GalleryPreviewRequested)
}

/** The scan screen's effect on the banner's result (kind 18): a result the banner handed back goes to the view model. */
internal fun EffectBlock(
    screen: ScanScreen,
    viewModel: ScanViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend CoroutineScope.() -> Unit = {
    screen.dialogResult?.let { viewModel.pushAction(BannerResultReceived(it)) }
}
