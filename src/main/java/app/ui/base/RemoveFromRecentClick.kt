/*
 * Data class EmptyBase subtype that wraps the ProductId to remove.
 */
package app.ui.base

import product3.ProductId

data class RemoveFromRecentClick(val productId: ProductId) : EmptyBase()
