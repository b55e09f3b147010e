package result

/** How the sign-in that a screen started ended, as the screen's view model is told (userreview.OnLoginResult). */
enum class ResultStatus { SUCCESS }
