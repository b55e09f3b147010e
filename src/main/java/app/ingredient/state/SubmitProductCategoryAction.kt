package app.ingredient.state

import app.category.CategoryUi

/** What the submit-product category screen sends its view model. */
interface SubmitProductCategoryAction

/** The back button. */
data object BackClick : SubmitProductCategoryAction

/** Retry after the category list failed to load. */
data object Retry : SubmitProductCategoryAction

/** Clear the search field. */
data object ClearSearchQuery : SubmitProductCategoryAction

/** Continue to the product camera. */
data object ContinueClick : SubmitProductCategoryAction

/** Pull to refresh the category list. */
data object Refresh : SubmitProductCategoryAction

/** The category list failed to load. */
data object LoadError : SubmitProductCategoryAction

/** A category was chosen. */
data class CategoryAction(val category: CategoryUi) : SubmitProductCategoryAction

/** What the category screen's view model asks the screen to do. */
interface SubmitProductCategoryEvent

/** Leave the category screen. */
data object NavigateBack : SubmitProductCategoryEvent

/** Open the product camera. */
data object OpenCamera : SubmitProductCategoryEvent
