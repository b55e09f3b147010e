/*
 * Carries an order id and purchase token, which are encoded under the keys order_id and
 * purchase_token.
 */
package app.serializers3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cyridex.cosmetics.core.network.model.billing.RegisterOrderRequest")
data class RegisterOrderRequest(
    @SerialName("order_id")
    val orderId: String,
    @SerialName("purchase_token")
    val purchaseToken: String,
)
