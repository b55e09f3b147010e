package ratingcontract

/** The rating-update dialog's one action: its button, which closes the dialog with the request's result. */
data object ProductRatingUpdateAction
