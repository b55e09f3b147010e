package app.ui.model

import app.productui2.ProductName
import product3.BrandName
import product3.ImageUrl
import product3.ProductId

/** One product row of a list: names, the picture to show, its status and whether it is a favourite. */
data class ProductItemUi(
    val productId: ProductId,
    val brandName: BrandName,
    val productName: ProductName,
    val imageUrl: ImageUrl?,
    val status: StatusUi,
    val isFavorite: Boolean,
)
