package app.ui.action

/**
 * Instances with the same purchaseId compare equal and share a hash code.
 */
data class PurchaseWebAction(val purchaseId: String): Action {
    /** The store product the page asks to buy. */
    val productId: String get() = purchaseId
}
