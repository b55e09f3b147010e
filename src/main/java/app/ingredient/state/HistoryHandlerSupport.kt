package app.ingredient.state

import app.dialog.ContentSpec
import app.dialog.DialogHost
import app.registry.Navigator
import cafe.adriel.voyager.core.screen.Screen
import productHistory.OpenProductDetails
import productHistory.ShowProductRatingUpdateDialog

/** Pushes [screen] on the navigator (HistoryActionHandler's navigate). */
fun Navigator.navigate(screen: Screen) = push(screen)

/** Shows [dialogScreen]; its result (the confirm) runs [onConfirm]. */
fun DialogHost.show(dialogScreen: ContentSpec, onConfirm: () -> Unit) = show(dialogScreen, onResult = { onConfirm() })

/** The product whose details open. */
val OpenProductDetails.id get() = productId

/** The rating update the dialog shows. */
val ShowProductRatingUpdateDialog.id get() = productRatingUpdateType
