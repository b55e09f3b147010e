/*
 * A BaseState carrying a product name exactly as given, with no length check.
 */
package app.state3

data class UpdateProductName(
    val productName: String
) : BaseState()
