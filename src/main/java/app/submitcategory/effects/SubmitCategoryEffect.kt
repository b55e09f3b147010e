package app.submitcategory.effects

/** What the submit-product category flow asks its screen to do (handled in HistoryActionHandler, variant 1). */
sealed interface SubmitCategoryEffect

/** Leave the category screen. */
data object NavigateBack : SubmitCategoryEffect

/** Ask to confirm the chosen category. */
data object ShowConfirmDialog : SubmitCategoryEffect

/** Hide the keyboard and clear the focus. */
data object HideKeyboard : SubmitCategoryEffect

/** Go on to the next submit step. */
data object OpenNextScreen : SubmitCategoryEffect

/** Open the sub-categories of a category. */
data class OpenCategory(val id: String, val name: String) : SubmitCategoryEffect

/** Show the dialog of a category that has no sub-categories. */
data class ShowCategoryDialog(val id: String) : SubmitCategoryEffect
