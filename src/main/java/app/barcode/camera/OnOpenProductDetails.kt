/*
 * Carries a ProductId as a ScreenAction subclass, compared by value as a data class.
 */
package app.barcode.camera

import product3.ProductId

internal data class OnOpenProductDetails(val productId: ProductId) : ScreenAction()
