/*
 * Runs one of seven actions on an untyped target when invoked as a suspend function with a
 * CoroutineScope, choosing the action by the integer kind and passing the boolean flag into it.
 * Kinds 1 and 6 do not act directly: they start coroutines on the target's own scope, and kind 1
 * does so by running a new FlagTask of kind 4. The secondary constructor builds the kind 3
 * profile-answer sync.
 */
package app.tasks2

import app.callbacks.SubmitFromCameraViewModel
import app.capture.CaptureOff
import app.capture.CaptureOn
import app.captureevent.CaptureDone
import app.actions4.ProductCaptureViewModel
import app.flow7.ProfileViewModel
import app.profile.DisableEvent
import app.profile.EnableEvent
import app.profile.ProfileInteractor
import app.quiz2.DorbeLorProfileSync
import app.scan.ScanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The target must be of the type that the kind's branch casts to, or invoke throws
 * ClassCastException.
 */
class FlagTask(private val kind: Int, private val target: Any?, private val flag: Boolean) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 3 never reads flag, so false is only a filler value.
     */
    constructor(sync: DorbeLorProfileSync) : this(3, sync, false)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val repo = target as NotificationRepository
                repo.userLocalDataSource.trackEvent(flag)
            }
            1 -> {
                val viewModel = (target as SubmitFromCameraViewModel).submitProductInteractor
                // The flag is handed to a kind 4 task on the interactor's scope, so invoke returns
                // before the uploaded image state changes.
                viewModel.scope.launch(block = FlagTask(4, viewModel, flag))
            }
            2 -> {
                val vm = target as ProductCaptureViewModel
                val repo = vm.analyticsRepository
                repo.trackHome(flag)
                // With flag true, capture is tracked and history refreshed before the mode
                // switches to CaptureOn.
                if (flag) {
                    repo.trackCapture()
                    vm.historyRepository.refresh()
                }
                vm.scanViewModel.setMode(if (flag) CaptureOn else CaptureOff)
                // With flag false, the session is cleared only after the mode is set to
                // CaptureOff.
                if (!flag) {
                    vm.sessionRepository.clear()
                }
                // CaptureDone is sent last in both cases.
                vm.onEvent(CaptureDone)
            }
            3 -> {
                val repo = (target as DorbeLorProfileSync).peltaViaProfileRepository
                // Returns without saving when no sex answer is selected or its value is null.
                val sex = repo.fetchAnswers("sex").firstOrNull { it.selected }?.answer?.value ?: return
                val isMale = sex == "male"
                var pregnancy = repo.fetchAnswers("pregnancy")
                if (isMale) {
                    // For a male profile every pregnancy answer is deselected, so a stored "yes"
                    // is cleared.
                    pregnancy = pregnancy.map { it.withSelected(false) }
                } else if (pregnancy.none { it.selected }) {
                    // nothing picked yet: preselect the "no" answer
                    pregnancy = pregnancy.map { it.withSelected(it.answer.value == "no") }
                }
                // Saved on every path past the early return, even when an existing female
                // selection is kept unchanged.
                repo.saveAnswers(pregnancy)
            }
            4 -> {
                val flow = (target as ScanViewModel).uploadedImage
                flow.value = flow.value.copy(isEnabled = flag)
            }
            5 -> {
                val flow = (target as ProfileInteractor).enabled
                flow.value = flag
            }
            else -> {
                val interactor = (target as ProfileViewModel).profileInteractor
                // Any kind outside 0 to 5, such as 7, falls through to this branch.
                val event = if (flag) EnableEvent else DisableEvent
                // The event is sent inside a launched coroutine, so invoke returns before it is
                // delivered.
                interactor.scope.launch { interactor.send(event) }
            }
        }
    }
}
