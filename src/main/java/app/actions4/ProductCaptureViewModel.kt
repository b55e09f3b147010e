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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import permission.PermissionChecker
import product2.SerializableModel

/**
 * Turns each ScreenEvent into a handler call. The initial state is a default CropScreenState.
 */
internal class ProductCaptureViewModel(
    internal val imageCropType: SerializableModel,
    private val ioDispatcher: CoroutineDispatcher,
    private val imageCropInteractor: ImageCropInteractor,
    private val recognitionInteractor: BarcodeScanViewModel,
    val submitProductInteractor: ScanViewModel,
    private val notificationInteractor: NotificationInteractor,
    private val permissionInteractor: PermissionChecker,
    private val analyticsRepository: AnalyticsRepository,
) : EventSink<CropScreenState, ScreenEvent, ForwardedEvent>(CropScreenState()) {

    private val cropPhotoTaskLoadingStateHolder: MutableState<Boolean> = mutableStateOf(false)
    private val submitPhotoTaskLoadingStateHolder: MutableState<Boolean> = mutableStateOf(false)
    internal val submitProductDialogState: MutableState<Boolean> = mutableStateOf(false)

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
            TakeExtraPhotoClick.INSTANCE -> viewModelScope.launch { handleOnTakeExtraPhotoClick() }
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

    // the crop step's handlers. The screen shows the photo of the crop type with a crop
    // rectangle; it can be turned (the footer's button) and the rectangle's crop confirmed: the photo search's
    // (RecognitionFromGallery) is searched and its result list opens, the submit flow's front photo (Product) and
    // ingredient photos (Ingredient) go to the submit interactor, which the flow's next step reads.

    /** The submitted product's state, once a submit through this screen has been sent. */
    val isProductSubmitted: MutableState<Boolean> = mutableStateOf(false)

    /** The Hilt assisted factory: the view model for the screen's crop type. */
    fun interface Factory {
        fun create(imageCropType: SerializableModel): ProductCaptureViewModel
    }

    /** Loads the crop type's photo into the state; one that can't be read shows the error dialog. */
    private suspend fun repeatStateMachine() {
        updateState { it.copy(isLoading = true, isShowCropExtraButtons = imageCropType is product2.Ingredient) }
        val bitmap = imageCropInteractor.loadImage(imageCropType)
        updateState { it.copy(bitmap = bitmap?.asImageBitmap(), isLoading = false) }
        if (bitmap == null) sendEvent(app.crop.ShowCropError)
    }

    private suspend fun handleOnOnCloseDialogsClick() {
        submitProductDialogState.value = false
    }

    /** The footer's button turns the photo a quarter to the right (RotateBitmapEffect). */
    private suspend fun handleOnFooterButtonClick() = kotlinx.coroutines.coroutineScope {
        with(RotateBitmapEffect(caseId = 1, viewModel = this@ProductCaptureViewModel)) { invoke() }
    }

    private suspend fun handleOnPopBackClick() {
        sendEvent(app.crop.NavigateBack)
    }

    /**
     * The crop is confirmed: [croppedImage] (none given: the whole photo) is written to a file and handed on: the
     * photo search opens its result list (nothing found: the error dialog),
     * the submit flow keeps it as its front photo or as one more ingredient photo and moves on.
     */
    private suspend fun handleOnCroppedFinished(croppedImage: ImageBitmap?) {
        val path = saveCroppedImage(croppedImage) ?: return
        when (imageCropType) {
            is product2.RecognitionFromGallery -> searchPhoto(path)
            is product2.Product -> {
                submitProductInteractor.brandName.value = media.ImagePath(path)
                sendEvent(ForwardedEvent)
            }
            is product2.Ingredient -> {
                addIngredientPhoto(path)
                // the ingredients' last confirm ends the flow: the product goes to the backend, once the
                // interactor's form (complete by this step) has taken in the photo on its own scope.
                submitProductInteractor.scanActive.first { it }
                submitProductInteractor.submitProduct()
                sendEvent(app.crop.ProductSubmitted)
            }
            else -> sendEvent(app.crop.NavigateBack)
        }
    }

    /** An ingredient photo is kept and the camera opens again for the next part of the list. */
    private suspend fun handleOnCroppedContinue(croppedImage: ImageBitmap) {
        val path = saveCroppedImage(croppedImage) ?: return
        addIngredientPhoto(path)
        sendEvent(app.crop.OpenCamera)
    }

    /** The photo is taken again: back to the camera, this one not kept. */
    private suspend fun handleOnTakeExtraPhotoClick() {
        sendEvent(app.crop.OpenCamera)
    }

    private suspend fun handleOnManageScreenSettingsButtonClick() {
        sendEvent(app.crop.OpenPaywall)
    }

    private suspend fun handleOnIssueCloseButtonClick() {
        sendEvent(app.crop.NavigateBack)
    }

    private suspend fun handleOnChangeIssueTypeClick() {
        sendEvent(app.crop.OpenCamera)
    }

    /** The notification permission's answer after a submit: a grant is kept; the screen closes. */
    private suspend fun handleOnConfirmationDialogProcess(isPermissionGranted: Boolean) {
        if (isPermissionGranted) notificationInteractor.onPermissionGranted()
        submitProductInteractor.updateAccess(if (isPermissionGranted) app.model2.HasAccess else app.model2.NoAccess)
        sendEvent(app.crop.NavigateBack)
    }

    private suspend fun handleOnSubmitProductDialogCustomProcess() {
        submitProductDialogState.value = false
    }

    private suspend fun handleOnSubmitProductResultRatingResult(result: Any) {
        sendEvent(app.crop.NavigateBack)
    }

    /** The error dialog closed: the screen closes too. */
    private suspend fun handleOnDialogResult(result: Any) {
        sendEvent(app.crop.NavigateBack)
    }

    /** The quit dialog's answer: leaving (true) closes the screen. */
    private suspend fun handleOnIssueTypeResult(result: Any) {
        if (result == true) sendEvent(app.crop.NavigateBack)
    }

    fun onNotificationPermissionResult(isGranted: Boolean) = pushAction(SubmitProductConfirmation(isGranted))

    fun onBackClick() = pushAction(SettingsIconFour)

    /** The submit flow's camera rests while its photo is cropped. */
    fun onLifecycleStateChanged(state: androidx.lifecycle.Lifecycle.State) {
        if (state == androidx.lifecycle.Lifecycle.State.RESUMED && imageCropType is product2.NamedModel) {
            submitProductInteractor.stopCamera()
        }
    }

    private suspend fun saveCroppedImage(croppedImage: ImageBitmap?): String? {
        val image = croppedImage ?: currentState.bitmap ?: return null
        cropPhotoTaskLoadingStateHolder.value = true
        updateState { it.copy(isLoading = true) }
        val path = imageCropInteractor.saveImage(image.asAndroidBitmap())
        cropPhotoTaskLoadingStateHolder.value = false
        updateState { it.copy(isLoading = false) }
        if (path == null) sendEvent(app.crop.ShowCropError)
        return path
    }

    private suspend fun addIngredientPhoto(path: String) {
        submitProductInteractor.productIngredients.update { it + media.ImagePath(path) }
    }

    /** The photo search over the cropped photo. */
    private suspend fun searchPhoto(path: String) {
        submitPhotoTaskLoadingStateHolder.value = true
        updateState { it.copy(isLoading = true) }
        val results = withContext(ioDispatcher) { recognitionInteractor.getImageRecognitionResults(path) }
        submitPhotoTaskLoadingStateHolder.value = false
        updateState { it.copy(isLoading = false) }
        // Nothing found (or the search failed): the error dialog.
        val searchId = (results.firstOrNull() as? app.barcode.ImageSearchProduct)?.searchId
        sendEvent(if (searchId != null) app.crop.OpenImageResult(searchId) else app.crop.ShowCropError)
    }
}
