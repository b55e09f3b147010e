/*
 * Holds the current subscription as decoded from a serialized reply, with each property read from
 * the snake_case key named beside it. Three fields delegate to custom serializers: the period end
 * must be an ISO timestamp with an offset, while status and provider fall back to UNKNOWN on
 * strings they don't recognise.
 */
package app.serializers3

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cyridex.cosmetics.core.network.model.billing.CurrentSubscriptionResponse")
data class CurrentSubscriptionResponse(
    @SerialName("subscription_id")
    val subscriptionId: String,
    @SerialName("product_id")
    val productId: String,
    @Serializable(with = SubscriptionDateTimeSerializer::class)
    @SerialName("current_period_end")
    val endPeriod: OffsetDateTime,
    @Serializable(with = SubscriptionStatusSerializer::class)
    @SerialName("status")
    val status: SubscriptionStatus,
    @Serializable(with = SubscriptionProviderSerializer::class)
    @SerialName("provider")
    val provider: SubscriptionProvider,
)
