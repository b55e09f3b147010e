package app.shared

import app.navigation.ScreenResult
import product3.ProductId

/** The product a scan opened from the History tab hands back to that tab (HistoryTabScreen.onResult). */
data class ProductInfo(val productId: ProductId) : ScreenResult
