package app.dialog

import product2.ErrorDialogType

/** The network error sheet (the profile's restore shows it when offline): product2's Network, as app.common.NetworkErrorDialog. */
val NetworkErrorDialog: ErrorDialogType = ErrorDialogType.Network
