/*
 * Holds the isPremium flag together with the expiredDate as an Instant.
 */
package app.premium2

import java.time.Instant

data class SubscriptionStatusInfo(
        val isPremium: Boolean,
        val expiredDate: Instant,
)
