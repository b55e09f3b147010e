/*
 * History action that reports whether a product's flicker animation has ended; productId may be
 * null.
 */
package productHistory

data class ProductFlickerAnimation(
    val isEnded: Boolean,
    val productId: String?,
) : HistoryAction()
