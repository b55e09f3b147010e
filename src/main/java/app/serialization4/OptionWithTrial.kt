/*
 * Carries Option's fields plus trial details, with trialAvailable non-null here, unlike in
 * BannerOptionData, and name() returns productId.
 */
package app.serialization4

data class OptionWithTrial(
    val productId: String,
    val duration: Int?,
    val durationType: String?,
    val price: String?,
    val ratedPrice: String?,
    val durationRate: Float?,
    val trialAvailable: Boolean,
    val trialDuration: Int?,
    val trialDurationType: String?
): Named {
    override fun name(): String = productId
}
