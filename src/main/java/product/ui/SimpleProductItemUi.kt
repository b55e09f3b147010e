/*
 * Basic product item data. imageUi wraps the image once, when the object is constructed.
 */
package product.ui

data class SimpleProductItemUi(
    val productName: String,
    val brandName: String,
    val image: ProductImageUi
) {
    val imageUi: NetworkProductImageUi = NetworkProductImageUi(image)
}
