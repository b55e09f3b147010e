/*
 * Holds two nullable parent strings as a NavigationScreen, and either one may be null.
 */
package app.navigation5

data class Category(
    val parentCategoryId: String?, val parentCategoryName: String?
) : NavigationScreen()
