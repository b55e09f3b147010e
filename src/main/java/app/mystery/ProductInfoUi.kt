/*
 * Product details for the board, where imageUrl may be null.
 */
package app.mystery

data class ProductInfoUi(
    val imageUrl: String?,
    val productName: String,
    val brandName: String
)
