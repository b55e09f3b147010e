package app.notification3

// SuspendActionHandlerLambda's cases 1 to 11, which R8 merged into it, moved here verbatim so that the class builds for
// the main view model's notification click (case 0); out of the build: cases 1 to 6 are compose internals under R8
// names written nowhere (c1.l_2, y0.d_2, b3.l0_2, p1.u_2, y6.c_2, b6.v_2, x6.k1_2, v2.c_2, z0.j_2), 7 and 8 another
// version's profile sign-in (p5.j_2, profilemode.*, ProfileViewModel.parameterBridge), 9 to 11 another version's scanner
// (ScanScreen.pendingCameraType, ScanViewModel.barcodeScanner, scan.ScanAction, tracking.*); nothing in the build makes them.

import recognition.text.CameraType
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.viewmodel2.ProfileViewModel
import profilemode.PrimaryTarget
import profilemode.SecondaryTarget
import app.tasks2.TrackingRepository
import scan.ScanAction
import app.ui5.ScanScreen
import app.ui5.ScanViewModel
import app.barcode.camera.SwitchCameraType
import tracking.BackCameraSelected
import tracking.FrontCameraSelected
import c1.b
import c1.c
import y6.c
import y6.g

class SuspendActionHandlerRest(
    private val env: Any?,
    private val second: Any?,
    private var case: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(argument: Any?) {
        when (case) {
            1 -> (env as c1.l_2).b(second as c1.h_2)
            2 -> (env as c1.l_2).b(second as c1.i)
            3 -> (second as y0.d_2).Q0(argument as b3.l0_2)
            4 -> na0.h0_2.h(argument as b3.l0_2, p1.u_2(second as y0.f_2, null, 1))
            5 -> {
                val owner = (second as y6.c_2).c
                owner.g.J(0, b6.v_2(owner, argument as x6.k1_2, null, 4))
            }
            6 -> na0.h0_2.h(argument as b3.l0_2, p1.u_2(v2.c_2(second as z0.j_2, 24), null, 2))
            7 -> openProfile(env as ProfileViewModel, second as p5.j_2)
            8 -> (env as ProfileViewModel).parameterBridge.storage.delete(second as String)
            9 -> switchCamera(env as ScanScreen, second as ScanViewModel)
            10 -> (env as ScanViewModel).barcodeScanner.session.closer.close(second as AutoCloseable)
            else -> trackCameraSwitch(env as ScanViewModel, second as CameraType)
        }
    }

    private suspend fun openProfile(viewModel: ProfileViewModel, request: p5.j_2) {
        val parameterBridge = viewModel.parameterBridge
        val mode = viewModel.currentState().mode
        // Only the first two mode ordinals are handled. Any other throws
        // NoWhenBranchMatchedException.
        val target = when (mode.ordinal) {
            0 -> PrimaryTarget
            1 -> SecondaryTarget
            else -> throw NoWhenBranchMatchedException()
        }
        parameterBridge.launcher.start(request, target, {}, { viewModel.onProfileClosed() })
    }

    private suspend fun switchCamera(screen: ScanScreen, viewModel: ScanViewModel) {
        if (screen.pendingCameraType == null) {
            return
        }
        // The pending type is read again after the 300 ms pause, so a change made during the wait
        // is the one sent.
        delay(300L)
        val cameraType = screen.pendingCameraType!!
        viewModel.sendEffect(SwitchCameraType(cameraType))
        // The type is cleared only after the effect is sent, so a repeat call without a new
        // request returns early.
        screen.pendingCameraType = null
    }

    private suspend fun trackCameraSwitch(viewModel: ScanViewModel, cameraType: CameraType) {
        val trackingRepository = viewModel.analyticsRepository as TrackingRepository
        // Only ordinals 0 and 1 map to tracking events. Others throw.
        val event: Any = when (cameraType.ordinal) {
            0 -> FrontCameraSelected
            1 -> BackCameraSelected
            else -> throw NoWhenBranchMatchedException()
        }
        // The tracking event is recorded before the ScanAction is dispatched.
        withContext(trackingRepository.dispatcher) {
            trackingRepository.track(event)
        }
        viewModel.onAction(ScanAction(cameraType, 0))
    }
}
