package app.product2

import product2.ErrorDialogType

/** The "no internet" error sheet, as the product screen names it. */
typealias NetworkErrorDialog = ErrorDialogType.Network

/** The "something went wrong" error sheet, as the product screen names it. */
typealias GeneralErrorDialog = ErrorDialogType.Generic
