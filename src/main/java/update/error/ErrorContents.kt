package update.error

import app.statement.SharedStatement
import app.ui.error.NoInternetConnectionError
import app.ui.error.SomethingWentWrongError
import app.ui.error.SubscriptionInUpdateError
import product2.ErrorDialogType
import product2.ErrorDialogType2

/**
 * The error sheet's texts for a dialog type: no internet for the network kinds, "subscription is being updated" for
 * [ErrorDialogType.Unavailable], "something went wrong" for every other kind.
 */
fun ErrorDialogType2.toErrorContent(): SharedStatement = when (this) {
    ErrorDialogType.Network, ErrorDialogType.NoConnection -> NoInternetConnectionError.instance
    ErrorDialogType.Unavailable -> SubscriptionInUpdateError.instance
    else -> SomethingWentWrongError.instance
}
