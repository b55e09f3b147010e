/*
 * Bundles everything needed to submit a product. selectedCategories is a MutableList and
 * ingredients is an untyped LinkedHashMap, so both can change after construction.
 */
package product3

import app.productui2.ProductName
import ge.ImagePathFormatter
import kf.MilaLio

data class ProductForSubmit(
    val name: ProductName,
    val brandName: ProductBrandName,
    val selectedCategoryId: ProductCategoryId,
    val selectedCategories: MutableList<String>,
    val milaLio: MilaLio,
    val image: ImagePathFormatter,
    val ingredients: LinkedHashMap<*, *>
)
