package productui

import product.ui.LoadedProductUi
import product.ui.ProductImageUi
import product3.ProductWithFavorite

/**
 * A listed product (sunscreen picks) as a product card: id, brand, name and image. A listed product carries no
 * safety score, so the card shows none.
 */
fun ProductWithFavorite.toProductUi(): LoadedProductUi = LoadedProductUi(
    productItem.productId,
    productItem.brandName.value,
    productItem.productName.value,
    ProductImageUi(productItem.image.imageUrl?.value, productItem.image.thumbnailUrl?.value),
    null,
)
