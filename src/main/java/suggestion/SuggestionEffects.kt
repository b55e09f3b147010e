package suggestion

/** The all-suggestions dialog's one-off events, as the product-rating effect handler names them. */
typealias SuggestionEffect = app.suggestion.ui.SuggestionDialogAction

/** Close the all-suggestions dialog without sending anything: the dialog's CloseDialog event. */
typealias CloseSuggestionDialog = app.suggestion.ui.CloseDialog
