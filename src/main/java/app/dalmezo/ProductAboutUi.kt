/*
 * UI model with a nullable Int and a text, both defaulted so it builds with no arguments.
 */
package app.dalmezo

data class ProductAboutUi(
    val inbuiltText: Int? = null,
    val text: String = "",
)
