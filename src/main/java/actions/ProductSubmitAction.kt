package actions

/** Actions of the product-submit dialog (ProductSubmitViewModel). */
sealed interface ProductSubmitAction

/** The dialog's dismiss button. */
data object DismissClicked : ProductSubmitAction

/** The dialog's submit button: starts the product submission. */
data object SubmitClicked : ProductSubmitAction

/** Effect of the product-submit dialog: close it. */
data object DismissEvent
