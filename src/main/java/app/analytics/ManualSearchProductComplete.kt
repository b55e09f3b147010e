/*
 * Records how a manual product search ended; productId is nullable, so it may be absent.
 */
package app.analytics

data class ManualSearchProductComplete(
    val result: LabeledValue,
    val productId: String?,
)
