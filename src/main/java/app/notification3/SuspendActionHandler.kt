package app.notification3

import androidx.lifecycle.viewModelScope
import recognition.text.CameraType
import product3.ProductImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.LocationProvider
import app.location2.LocationIdle
import navigation.UvIndexScreen
import app.notification2.NotificationGroupId
import app.notification2.Reject
import app.notification2.Scored
import app.notification2.ViralProduct
import app.product.GroupId
import product.NotificationClickAction
import app.product.ProductBase
import app.product.ProductLeaf
import app.product.RejectedProductClickAction
import app.product.ScoredProductClickAction
import app.product.UvIndexWarningClickAction
import app.product.ViralProductClickAction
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

class SuspendActionHandlerLambda(
    private val env: Any?,
    private val second: Any?,
    private var case: Int,
) : suspend (Any?) -> Unit {

    /**
     * Leaves env null. Only cases that read just second (3 to 6), or case 0 whose click may be
     * null, can use this.
     */
    constructor(second: Any?, case: Int) : this(null, second, case)

    // Cases 3 to 6 take the invocation argument, the others work on the captured values.
    override suspend fun invoke(argument: Any?) {
        // A captured value of the wrong type fails its cast with ClassCastException. Any case
        // above 10 is treated as camera-switch tracking.
        when (case) {
            0 -> handleNotificationClick(env as NotificationClickAction?, second as MainViewModel)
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

    private suspend fun handleNotificationClick(click: NotificationClickAction?, viewModel: MainViewModel) {
        val chatQuestionLoader = viewModel.chatQuestionLoader
        val notificationRepository = viewModel.notificationRepository
        na0.h0_2.N(me0.a_2.a, "NOTIFICATION")
        click.toString()
        b0.l_2.o()
        // A null click, or one that is neither a ProductBase nor a ProductLeaf, records nothing
        // but still reaches the cancel step below.
        when (click) {
            is ProductBase -> when (click) {
                is ViralProductClickAction -> {
                    val viralProduct = ViralProduct(
                        click.productId,
                        click.title,
                        click.description,
                        click.score,
                        ProductImage(click.imageUrl, null),
                        click.isSilent,
                    )
                    // The insert runs on the repository's dispatcher and finishes before the
                    // notification is cancelled.
                    withContext(notificationRepository.dispatcher) {
                        notificationRepository.insertViralProduct(viralProduct)
                    }
                }
                is UvIndexWarningClickAction -> {
                    viewModel.navigationRequests.request.value = UvIndexScreen
                    (chatQuestionLoader.locationProvider as LocationProvider).state.value = LocationIdle
                    chatQuestionLoader.reload()
                    // The refresh is launched, not awaited, so this handler returns without
                    // waiting for it.
                    viewModel.viewModelScope.launch { viewModel.refresh() }
                }
            }
            is ProductLeaf -> {
                val event = when (click) {
                    is RejectedProductClickAction -> Reject(
                        click.isSilent,
                        click.groupId?.let { NotificationGroupId(it.id) },
                        click.productName,
                    )
                    is ScoredProductClickAction -> Scored(
                        click.isSilent,
                        click.groupId?.let { NotificationGroupId(it.id) },
                        click.productName,
                    )
                }
                withContext(notificationRepository.dispatcher) {
                    notificationRepository.insertEvent(event)
                }
            }
            else -> Unit
        }

        // The clicked notification is removed from the status bar.
        val notificationGroupId = click?.groupId?.let { NotificationGroupId(it.id) }
        // A notification is cancelled only when the click carries a group id, whose raw id is used
        // as the notification id.
        val groupId = notificationGroupId?.let { GroupId(it.id) }
        if (groupId != null) {
            notificationRepository.notificationHelper.notificationManager.cancel(groupId.id)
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
