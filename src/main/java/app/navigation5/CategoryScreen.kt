package app.navigation5

/**
 * The category picker destination of a parent category as the history handler makes it
 * (CategoryScreen(id, name) is a [Category]), and, as a value, the submit page's effect that opens its brand search.
 */
object CategoryScreen {
    operator fun invoke(parentCategoryId: String?, parentCategoryName: String?): Category =
        Category(parentCategoryId, parentCategoryName)
}
