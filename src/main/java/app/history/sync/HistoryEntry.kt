package app.history.sync

import product3.ItemStatus

/** The kind of a product-request update from the history API (product3's), under the name the history sync reads. */
typealias RequestType = product3.RequestType

/**
 * A history product as the history sync compares it: its id and its rating status (a [product3.SafetyScore], the
 * not-yet-scored [product3.DefaultStatus], or null when unknown). Two items are equal when both are.
 */
data class HistoryProduct(val productId: String, val status: ItemStatus?)

/** What [ProductHistorySync] makes of one history item or product request. */
sealed interface HistoryEntry

/** Nothing in the history could be compared (no history, no products, or a failed read). */
data object NoHistoryEntry : HistoryEntry

/** A history item whose rating has not changed. */
data class UnchangedEntry(val item: HistoryProduct) : HistoryEntry

/** A history product that got a final score since it was stored. */
data class ScoredEntry(val product: HistoryProduct) : HistoryEntry

/** A product request whose product has a final score. */
data class ScoreEntry(val productId: String, val product: HistoryProduct) : HistoryEntry

/** A product request whose product is still being scored. */
data class RequestEntry(val productId: String, val product: HistoryProduct) : HistoryEntry

/** A rejected product request. */
data class RejectEntry(val productId: String) : HistoryEntry

/** A submitted product request ([requestId]) with the product it became. */
data class ProductEntry(val requestId: String, val product: HistoryProduct)
