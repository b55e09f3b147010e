package app.review3

/** One-off effects of the write-a-review screen: the [ReviewScreenState] variants. */
typealias ReviewEffect = ReviewScreenState

/** Effect: hide the software keyboard. */
data object HideKeyboard : ReviewScreenState()

/** Effect: ask whether to leave without saving the review. */
data object ShowExitDialog : ReviewScreenState()
