/*
 * Holds a subscription's identifier and whether it is a trial.
 */
package app.billing2

public data class SubscriptionItem(
    val id: String,
    val isTrial: Boolean
)
