package home.action

/*
 * The home screen's events under the names that app/screen2 (HomeViewModel, ScreenEventHandler, HitResult,
 * NotificationContinuation) uses. AppEvent: what the screen sends to HomeViewModel. UiEvent: what HomeViewModel
 * sends back for ScreenEventHandler to carry out.
 */

/** HomeViewModel's UI-event type is the one ScreenEventHandler handles. */
typealias HomeUiEvent = UiEvent

typealias OpenProductAction = OpenProduct

typealias SendTabResultAction = SendTabResult

typealias ProductRatingUpdatedAction = ProductRatingUpdated

data object OnRetry : AppEvent()
data object OnLogoutClick : AppEvent()
data object OnAppStart : AppEvent()
data object OnProfileClick : AppEvent()
data object OnSettingsClick : AppEvent()
data object OnRefreshClick : AppEvent()
data object OnSearchClick : AppEvent()
data object OnPurchaseRestored : AppEvent()
data object OnSessionEnded : AppEvent()
data object OnHomeTabPressed : AppEvent()
data object OnScreenLoaded : AppEvent()
data object OnUpgradeClick : AppEvent()
data object OnCommunityClick : AppEvent()
data object OnHistoryClick : AppEvent()
data object OnBackPressed : AppEvent()
data object OnMarkSelected : AppEvent()

/** The scanner was opened with the camera permission granted. */
data object ScannerOpened : AppEvent()

/** The camera permission was refused when the scanner was asked for. */
data object CameraPermissionDenied : AppEvent()

/** The camera-permission request came back; [result] is whether it was granted. */
data class OpenHistoryTabAction(val result: Boolean) : AppEvent()

data object OpenScannerAction : UiEvent()
/** Flips the tab host's camera permission dialog (its toggle state, ScreenEventHandler's home mode). */
data object ToggleMenuAction : UiEvent()

/** The camera was refused for good: the "access denied -> open settings" dialog. */
data object ShowCameraAccessDenied : UiEvent()

data object ShowInfoDialogAction : UiEvent()
data object OpenHomeTabAction : UiEvent()
data object OpenSettingsAction : UiEvent()
data object ShowAuthorizationAction : UiEvent()
data object OpenSkinHelperAction : UiEvent()
