/*
 * Describes a product option with nullable pricing fields, and name() returns its productId.
 */
package app.serialization4

data class Option(
    val productId: String,
    val duration: Int?,
    val durationType: String?,
    val price: String?,
    val ratedPrice: String?,
    val durationRate: Float?,
): Named {
    override fun name(): String = productId
}
