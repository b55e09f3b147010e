package app.errors

import product2.ErrorDialogType
import product2.ErrorDialogType2

/** The no-connection error sheet (manual search shows it when the device is offline): product2's NoConnection. */
val NoConnectionError: ErrorDialogType2 = ErrorDialogType.NoConnection
