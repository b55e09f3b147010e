package app.productreview

/**
 * The product header row of the review list (product card with its rating metrics) under the name
 * the product-metrics card and the review-summary mapper use.
 */
typealias ProductUi = Product
