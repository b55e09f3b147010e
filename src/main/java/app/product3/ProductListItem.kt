package app.product3

/** A row of the product search results (a product or the mystery card) under the name the scan mapping uses. */
typealias ProductListItem = product3.ProductSearchItem
