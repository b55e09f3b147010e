package app.screens

import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.ProductAnalyzingDialogScreen
import app.navigation5.WaitNetworkDialog
import product2.ErrorDialogType

// the destinations the image crop screen (app.actions4.ImageCropScreen) resolves.

/** The submit flow's camera for a further photo: `ImageCropProvider(DefaultModel)`. */
typealias ImageCropProvider = app.navigation5.SubmitProductCameraScreen

/** The submitted product's "we are analyzing it" dialog. */
@JvmField
val SubmitDialogProvider: ProductAnalyzingDialogScreen = ProductAnalyzingDialogScreen.INSTANCE

/** The error dialog (an image that can't be read, a photo nothing was recognized in). */
@JvmField
val ErrorDialogProvider: ErrorBottomSheetDialogScreen = ErrorBottomSheetDialogScreen(ErrorDialogType.Default)

/** The no-connection dialog. */
@JvmField
val ConnectionDialogProvider: WaitNetworkDialog = WaitNetworkDialog
