/*
 * Connects the scan screen to the recognition engine: it mirrors the engine's flows into ScanState
 * and turns each screen action into an engine, camera, gallery, permission or analytics call, or
 * into a one-off ScanEvent. The init block subscribes every flow in viewModelScope, sets the
 * starting mode, and starts the product load and the premium refresh. After that, onAction is the
 * single entry point for the screen. onCleared releases the engine when the scope ends.
 */
package app.ui5

import analytics.AnalyticsRepository

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.viewModelScope

import app.skinhelper3.BannerResult

import image.ImageSource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import logging.Logger

import mvi.BaseViewModel

import navigation.CameraScanTypeArg
import navigation.DefaultWebViewParams
import navigation.UrlWebViewParams

import permission.PermissionInteractor

import permissionstatus.PermissionStatus

import premium.PremiumInteractor

import product.ProductInteractor

import recognition.RecognitionInteractor

import scancontract.BackPressed
import scancontract.BannerResultReceived
import scancontract.CameraPermissionDenied
import scancontract.CameraPermissionGranted
import scancontract.CaptureResultReceived
import scancontract.CloseClicked
import scancontract.CloseScreen
import scancontract.FlashlightToggled
import scancontract.FocusAreaChanged
import scancontract.FrameCaptured
import scancontract.GalleryClicked
import scancontract.GalleryPreviewRequested
import scancontract.HelpClicked
import scancontract.HintClosed
import scancontract.HintShown
import scancontract.LinkClicked
import scancontract.MeteringAreaChanged
import scancontract.OpenGallery
import scancontract.OpenHelp
import scancontract.OpenUrl
import scancontract.OpenWebView
import scancontract.PauseRecognition
import scancontract.PermissionCheckRequested
import scancontract.PermissionResultReceived
import scancontract.PhotoTaken
import scancontract.ResumeRecognition
import scancontract.ScanAction
import scancontract.ScanEvent
import scancontract.ScanModeSelected
import scancontract.ScanState
import scancontract.ScreenOpened

import scanmode.ScanMode

import util.toRegion

internal class ScanViewModel(
    val cameraScanTypeArg: CameraScanTypeArg,
    val recognitionInteractor: RecognitionInteractor,
    val analyticsRepository: AnalyticsRepository,
    val permissionInteractor: PermissionInteractor,
    val productInteractor: ProductInteractor,
    val premiumInteractor: PremiumInteractor,
    val defaultDispatcher: CoroutineDispatcher,
) :
    BaseViewModel<ScanState, ScanAction, ScanEvent>(
        ScanState()
    ) {

    /**
     * Job that pendingTask cancels; it is null until something assigns it.
     */
    var scanJob: Job? = null
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Cancels scanJob when run on mainHandler; the safe call makes it do nothing while no job is
     * held.
     */
    val pendingTask = Runnable { scanJob?.cancel() }

    init {
        val imageCaptureFlow = recognitionInteractor.imageCaptures.filterNotNull()
        // Only whether a camera scan result exists reaches the state, not the result itself.
        val cameraScanResultFlow = recognitionInteractor.cameraScanResults.map { it != null }
        // The mode check reads currentState at the moment each result arrives. Results that come
        // in while the mode is BARCODE are dropped, not held back for a later switch to PHOTO.
        val recognitionResultFlow = recognitionInteractor.recognitionResults
            .filter { currentState.scanMode == ScanMode.PHOTO }
            .filterNotNull()

        recognitionResultFlow
            .onEach { result -> updateState { state -> state.copy(recognitionResult = result) } }
            .launchIn(viewModelScope)
        imageCaptureFlow
            .onEach { image -> updateState { state -> state.copy(capturedImage = image) } }
            .launchIn(viewModelScope)
        cameraScanResultFlow
            .distinctUntilChanged()
            .onEach { hasResult -> updateState { state -> state.copy(hasScanResult = hasResult) } }
            .launchIn(viewModelScope)
        // the engine's barcode lookups reach the screen's handler as its events: the product page,
        // or the "barcode not found" dialog.
        recognitionInteractor.barcodeEvents.onEach { sendEvent(it) }.launchIn(viewModelScope)
        // the scanner opens in the mode of the camera type it was opened for (RecognitionCameraScreen(PHOTO):
        // the photo mode); the engine's mode and flashlight are what the screen shows.
        viewModelScope.launch {
            // This only asks the engine to change mode. The state's scanMode changes later, when
            // the scanModes collector on the next line sees the engine emit.
            recognitionInteractor.setScanMode(if (cameraScanTypeArg == CameraScanTypeArg.PHOTO) ScanMode.PHOTO else ScanMode.BARCODE)
        }
        recognitionInteractor.scanModes.onEach { mode -> updateState { state -> state.copy(scanMode = mode) } }.launchIn(viewModelScope)
        recognitionInteractor.isFlashlightEnabled
            .onEach { enabled -> updateState { state -> state.copy(isFlashlightEnabled = enabled) } }
            .launchIn(viewModelScope)

        // The product load and the premium refresh run as separate children of viewModelScope.
        // Neither waits for the other, and because viewModelScope is supervised, a failure in one
        // does not cancel the other.
        viewModelScope.launch { productInteractor.loadProducts() }
        viewModelScope.launch { premiumInteractor.refreshPremiumStatus() }
    }

    /**
     * The engine is released here because every collector above ends with viewModelScope when the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        recognitionInteractor.release()
    }

    /**
     * Each action either sends an event straight away or starts a coroutine in viewModelScope.
     * Actions therefore return at once, and their engine calls may finish in any order.
     */
    override fun onAction(action: ScanAction) {
        when (action) {
            CloseClicked -> {
                sendEvent(CloseScreen)
            }

            is ScanModeSelected -> {
                val scanMode = action.type
                Logger.log()
                viewModelScope.launch { recognitionInteractor.setScanMode(scanMode) }
            }

            is FlashlightToggled -> {
                val enabled = action.isFlashlightEnabled
                Logger.log()
                viewModelScope.launch { recognitionInteractor.setFlashlightEnabled(enabled) }
            }

            is BackPressed -> {
                // Back press and CloseClicked both end in the same CloseScreen event.
                sendEvent(CloseScreen)
            }

            ScreenOpened -> {
                viewModelScope.launch { analyticsRepository.trackScreenOpened() }
            }

            HintShown -> {
                Logger.log()
            }

            HintClosed -> {
                Logger.log()
                viewModelScope.launch { analyticsRepository.trackHintClosed() }
            }

            is PhotoTaken -> {
                val cameraPhotoResult = action.cameraPhotoResult
                Logger.log()
                // The flashlight is switched off once a photo has been taken
                if (currentState.isFlashlightEnabled) {
                    // This is always false inside this branch. For example, if isFlashlightEnabled
                    // is true, enabled becomes false and the engine turns the light off.
                    val enabled = !currentState.isFlashlightEnabled
                    Logger.log()
                    viewModelScope.launch { recognitionInteractor.setFlashlightEnabled(enabled) }
                }
                // recognize is called directly, not inside a coroutine. It is not ordered after
                // the flashlight change above has completed.
                recognitionInteractor.recognize(cameraPhotoResult, ImageSource.CAMERA)
            }

            ResumeRecognition -> {
                viewModelScope.launch { recognitionInteractor.resumeRecognition() }
            }

            PauseRecognition -> {
                viewModelScope.launch { recognitionInteractor.pauseRecognition() }
            }

            is FocusAreaChanged -> {
                val rectF = action.rectF
                viewModelScope.launch {
                    // The RectF is converted to a region inside the coroutine. The setter then
                    // runs on the camera repository's own dispatcher, not on the ViewModel's.
                    val newRect = rectF.toRegion()
                    val cameraRepository = recognitionInteractor.cameraRepository
                    withContext(cameraRepository.dispatcher) { cameraRepository.setFocusArea(newRect) }
                }
            }

            is MeteringAreaChanged -> {
                val rectF = action.rectF
                viewModelScope.launch {
                    // Same path as FocusAreaChanged, but it sets the metering area instead of the
                    // focus area.
                    val newRect = rectF.toRegion()
                    val cameraRepository = recognitionInteractor.cameraRepository
                    withContext(cameraRepository.dispatcher) { cameraRepository.setMeteringArea(newRect) }
                }
            }

            is FrameCaptured -> {
                val proxy = action.proxy
                // Each captured frame proxy is handed to the engine in its own coroutine. Frames
                // are not queued or throttled here.
                viewModelScope.launch { recognitionInteractor.analyzeFrame(proxy) }
            }

            is CaptureResultReceived -> {
                val result = action.result
                viewModelScope.launch { recognitionInteractor.handleCaptureResult(result) }
            }

            GalleryClicked -> {
                sendEvent(OpenGallery)
            }

            is LinkClicked -> {
                // The clicked Uri is passed on as its string form inside UrlWebViewParams, so the
                // screen opens that exact URL.
                val uri = action.uri.toString()
                val inAppWebViewResult = UrlWebViewParams(uri)
                sendEvent(OpenUrl(inAppWebViewResult))
            }

            GalleryPreviewRequested -> {
                viewModelScope.launch {
                    val galleryRepository = recognitionInteractor.galleryRepository
                    // The lookup runs on the gallery repository's dispatcher. Its result is
                    // applied back in viewModelScope.
                    val lastImagePath = withContext(galleryRepository.dispatcher) {
                        galleryRepository.findLastImagePath()
                    }
                    // A null path leaves lastImagePath unchanged, so a preview found earlier stays
                    // in the state.
                    if (lastImagePath != null) {
                        updateState { state -> state.copy(lastImagePath = lastImagePath) }
                    }
                }
            }

            PermissionCheckRequested -> {
                viewModelScope.launch {
                    // Only Granted and Denied send an event; any other status sends nothing.
                    when (permissionInteractor.getCameraPermissionStatus()) {
                        PermissionStatus.Granted -> sendEvent(CameraPermissionGranted)
                        PermissionStatus.Denied -> sendEvent(CameraPermissionDenied)
                    }
                }
            }

            PermissionResultReceived -> {
                viewModelScope.launch {
                    // After the system dialog returns, permission is checked again with the
                    // boolean check rather than read from the action. Either way, exactly one of
                    // the two permission events is sent.
                    if (permissionInteractor.hasCameraPermission()) {
                        sendEvent(CameraPermissionGranted)
                    } else {
                        sendEvent(CameraPermissionDenied)
                    }
                }
            }

            HelpClicked -> {
                sendEvent(OpenHelp)
            }

            is BannerResultReceived -> {
                // Only BannerResult.OPEN opens the default web view; every other result is
                // ignored.
                when (action.bannerScreenResult) {
                    BannerResult.OPEN -> {
                        val inAppWebViewParams = DefaultWebViewParams
                        sendEvent(OpenWebView(inAppWebViewParams))
                    }

                    else -> {}
                }
            }
        }
    }
}
