package app.suggestion.ui

/** What the all-suggestions dialog asks of its view model. */
sealed interface SuggestionAction

/** The dialog's close button. */
data object OnCloseClick : SuggestionAction

/** The dialog opened: load the suggestions into its state. */
data object LoadSuggestions : SuggestionAction

/** One-off events of the all-suggestions dialog for its screen. */
sealed interface SuggestionDialogAction

/** Close the dialog without sending anything. */
data object CloseDialog : SuggestionDialogAction
