/*
 * Data class EmptyBase subtype that pairs a ProductId with a SearchItemsContentType.
 */
package app.ui.base

import app.list.SearchItemsContentType
import product3.ProductId

data class ProductClick(val productId: ProductId, val searchItemsContentType: SearchItemsContentType) :
    EmptyBase()
