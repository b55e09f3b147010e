package app.actions4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsRepository
import app.barcode3.BarcodeScanViewModel
import app.cropinteractor.ImageCropInteractor
import app.crop.ChangeIssueTypeClick
import app.crop.CropScreenState
import app.crop.ForwardEventClick
import app.crop.ForwardedEvent
import app.crop.IssueCloseButtonClick
import app.crop.ManageScreenSettingsButtonClick
import app.crop.OnCroppedContinue
import app.crop.OnCroppedFinished
import app.crop.OnPermissionAccessDeniedResult
import app.crop.OnProductRatingResult
import app.crop.OnQuitSubmitProductResult
import app.crop.ScreenEvent
import app.crop.SettingsIconFour
import app.crop.SettingsIconOne
import app.crop.SettingsIconThree
import app.crop.SettingsIconTwo
import app.crop.SubmitProductConfirmation
import app.crop.TakeExtraPhotoClick
import app.crop.UpdateSubmitProductStepVisibility
import app.notification.NotificationInteractor
import app.scan.ScanViewModel
import app.viewmodel.EventSink
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import permission.PermissionChecker
import product2.SerializableModel

/**
 * Turns each ScreenEvent into a handler call. The initial state is a default CropScreenState.
 */
internal class ProductCaptureViewModel(
    private val imageCropType: SerializableModel,
    private val ioDispatcher: CoroutineDispatcher,
    private val imageCropInteractor: ImageCropInteractor,
    private val recognitionInteractor: BarcodeScanViewModel,
    private val submitProductInteractor: ScanViewModel,
    private val notificationInteractor: NotificationInteractor,
    private val permissionInteractor: PermissionChecker,
    private val analyticsRepository: AnalyticsRepository,
) : EventSink<CropScreenState, ScreenEvent, ForwardedEvent>(CropScreenState()) {

    private val cropPhotoTaskLoadingStateHolder: MutableState<Boolean> = mutableStateOf(false)
    private val submitPhotoTaskLoadingStateHolder: MutableState<Boolean> = mutableStateOf(false)
    private val submitProductDialogState: MutableState<Boolean> = mutableStateOf(false)

    init {
        // Started once per instance. It runs in viewModelScope, so it is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            repeatStateMachine()
        }
    }

    /**
     * Every branch except ForwardEventClick launches its own coroutine, so this returns before the
     * handler finishes. Handlers for successive actions may also interleave.
     */
    override fun handleAction(action: ScreenEvent) {
        when (action) {
            SettingsIconOne -> viewModelScope.launch { handleOnOnCloseDialogsClick() }
            SettingsIconTwo -> viewModelScope.launch { handleOnFooterButtonClick() }
            // Only pop-back runs on ioDispatcher. The other handlers use viewModelScope's default
            // main dispatcher.
            SettingsIconFour -> viewModelScope.launch(ioDispatcher) { handleOnPopBackClick() }
            // Same handler as a finished crop, but without an image
            SettingsIconThree -> viewModelScope.launch { handleOnCroppedFinished(null) }
            // Sent directly, without launching a coroutine.
            ForwardEventClick -> sendEvent(ForwardedEvent)
            TakeExtraPhotoClick -> viewModelScope.launch { handleOnTakeExtraPhotoClick() }
            ManageScreenSettingsButtonClick -> viewModelScope.launch { handleOnManageScreenSettingsButtonClick() }
            IssueCloseButtonClick -> viewModelScope.launch { handleOnIssueCloseButtonClick() }
            ChangeIssueTypeClick -> viewModelScope.launch { handleOnChangeIssueTypeClick() }
            is SubmitProductConfirmation -> viewModelScope.launch {
                handleOnConfirmationDialogProcess(action.isPermissionGranted)
            }
            is UpdateSubmitProductStepVisibility ->
                viewModelScope.launch { handleOnSubmitProductDialogCustomProcess() }
            is OnProductRatingResult -> viewModelScope.launch {
                handleOnSubmitProductResultRatingResult(action.result)
            }
            is OnCroppedContinue -> viewModelScope.launch {
                handleOnCroppedContinue(action.croppedImage)
            }
            is OnCroppedFinished -> viewModelScope.launch {
                handleOnCroppedFinished(action.croppedImage)
            }
            is OnPermissionAccessDeniedResult -> viewModelScope.launch {
                handleOnDialogResult(action.result)
            }
            is OnQuitSubmitProductResult -> viewModelScope.launch {
                handleOnIssueTypeResult(action.result)
            }
        }
    }
}
