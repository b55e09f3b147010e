package ratingcontract

/** The rating-update dialog's one action (job 27): its button, which closes the dialog with the request's result. */
data object ProductRatingUpdateAction
