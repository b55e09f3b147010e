/*
 * Wraps one search product as a header item tagged RECENT_PRODUCT and keyed by the product's id
 * value.
 */
package app.list

data class RecentProduct(
    val product: SearchProductUi
) : HeaderItem(product.id.value, SearchCategory.RECENT_PRODUCT)
