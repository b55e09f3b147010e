/*
 * Wraps one search product as a header item tagged QUERY_PRODUCT and keyed by the product's id
 * value.
 */
package app.list

data class QueryProduct(
    val product: SearchProductUi
) : HeaderItem(product.id.value, SearchCategory.QUERY_PRODUCT)
