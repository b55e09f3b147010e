package app.screen2

// handleStart of NotificationContinuation.kt (the start's permission flow, which R8 put beside the notification
// handlers), moved here verbatim so that the notification handlers build; out of the build: nothing calls it,
// and it waits on app.coroutines.CollectorAdapter and app.tasks2.ProductFlowCollector (written nowhere) and on
// AppStartInteractor.isAvailable / StartPermissionManager.permissions, which this version's classes do not have.

import app.coroutines.CollectorAdapter
import app.tasks2.ProductFlowCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Collection starts only when the start interactor reports availability; collect suspends this
 * call until the permissions flow completes.
 */
suspend fun CoroutineScope.handleStart(viewModel: HomeViewModel) {
    if (viewModel.appStartInteractor.isAvailable()) {
        viewModel.startPermissionManager.permissions.flow.collect(
            CollectorAdapter(ProductFlowCollector(5, this, viewModel), 6)
        )
    }
}
