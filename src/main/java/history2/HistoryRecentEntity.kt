/*
 * Records one viewed product ID with the time it was viewed.
 */
package history2

data class HistoryRecentEntity(
    val productId: String,
    val timestamp: Long
)
