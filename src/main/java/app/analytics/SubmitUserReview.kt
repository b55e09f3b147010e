/*
 * Describes a submitted review, where rating and both flags are nullable and may be absent.
 */
package app.analytics

data class SubmitUserReview(
    val productId: String,
    val source: Origin,
    val action: LabeledValue,
    val rating: Int?,
    val isShareProfile: Boolean?,
    val isRecommended: Boolean?,
)
