package app.barcode.camera

/** The scan screen's actions that carry nothing: back, open history or manual input, pick an image, dialogs. */
data object OnBack : ScreenAction()

data object OnOpenHistory : ScreenAction()

data object OnOpenManualInput : ScreenAction()

data object OnPickImage : ScreenAction()

data object OnShowHintDialog : ScreenAction()

data object OnShowInfoDialog : ScreenAction()

data object OnShowTipsDialog : ScreenAction()

data object OnToggleInfo : ScreenAction()
