package subscription

import java.time.Instant

/**
 * The stored subscription row (table of is_premium, status, end_period, provider, id). provider is the
 * SubscriptionProvider constant the row names (stored and read back by name).
 */
class ActiveSubscription(
    @JvmField val isPremium: Boolean,
    @JvmField val status: SubscriptionStatus?,
    @JvmField val endPeriod: Instant,
    @JvmField val provider: Enum<*>?,
) {
    /** Row id; 0 lets the database assign one. */
    @JvmField var id: Long = 0L

    override fun equals(other: Any?) = other is ActiveSubscription && other.isPremium == isPremium &&
        other.status == status && other.endPeriod == endPeriod && other.provider == provider && other.id == id
    override fun hashCode() = listOf(isPremium, status, endPeriod, provider, id).hashCode()
    override fun toString() =
        "ActiveSubscription(isPremium=$isPremium, status=$status, endPeriod=$endPeriod, provider=$provider, id=$id)"
}
