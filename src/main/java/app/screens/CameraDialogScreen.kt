package app.screens

import app.navigation5.CameraAccessDeniedDialogState

/** <camera>: the camera step's "camera access denied, open the settings" dialog (job 13). */
@JvmField
val CameraDialogScreen: CameraAccessDeniedDialogState = CameraAccessDeniedDialogState.instance
