package app.subscription

import app.premium2.SubscriptionStatusInfo
import java.time.Instant

/** Whether the subscription's period ended before now (a missing subscription reads as ended at Instant.MIN). */
fun SubscriptionStatusInfo.isExpired(): Boolean = expiredDate.isBefore(Instant.now())
