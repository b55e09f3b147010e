package app.screens

import app.navigation5.CameraAccessDeniedDialogState

/** the camera step's "camera access denied, open the settings" dialog. */
@JvmField
val CameraDialogScreen: CameraAccessDeniedDialogState = CameraAccessDeniedDialogState.instance
