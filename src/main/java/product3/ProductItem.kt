/*
 * Carries the full data for one product and implements app.catalog.Product parameterized with
 * itself. productRating, brandId, about and userRating may be null.
 */
package product3

import app.productui2.ProductName

data class ProductItem(
    val productId: ProductId,
    val brandName: ProductBrandName,
    val productName: ProductName,
    val image: ProductImage,
    val productRating: Number5To?,
    val isNotCosmetics: Boolean,
    val status: Decision,
    val matchType: ProductMatchType,
    val brandId: ProductBrandId?,
    val categoryName: CategoryName,
    val about: ProductAbout?,
    val userRating: ProductUserRating?,
) : app.catalog.Product<ProductItem>
