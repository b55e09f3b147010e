package app.notification3

import app.ui5.ScanScreen
import app.ui5.ScanViewModel
import kotlinx.coroutines.CoroutineScope
import scancontract.ScreenOpened

/** The scan screen's start effect (kind 9): the screen's opening is reported once it shows. */
internal fun ScreenEffect(
    @Suppress("UNUSED_PARAMETER") screen: ScanScreen,
    viewModel: ScanViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend CoroutineScope.() -> Unit = {
    viewModel.pushAction(ScreenOpened)
}
