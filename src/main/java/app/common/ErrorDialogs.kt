package app.common

import product2.ErrorDialogType

/** The error dialogs of the authorization screens, as the app's error dialog kinds. */
val NetworkErrorDialog: ErrorDialogType = ErrorDialogType.Network

val UnknownErrorDialog: ErrorDialogType = ErrorDialogType.Generic

val NoInternetConnection: ErrorDialogType = ErrorDialogType.NoConnection

val SomethingWentWrong: ErrorDialogType = ErrorDialogType.Generic
