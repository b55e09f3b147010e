/*
 * Serializable record of a Google Play purchase, mapped to the JSON keys product, purchase_token
 * and purchase_time. The Purchase constructor falls back to an empty product id and converts the
 * purchase time from milliseconds to seconds.
 */
package com.qonversion.android.sdk.internal.dto.purchase

import com.android.billingclient.api.Purchase
import com.qonversion.android.sdk.internal.billing.getProductId
import com.qonversion.android.sdk.internal.milliSecondsToSeconds
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseRecord(
    @Json(name = "product")
    val productId: String,
    @Json(name = "purchase_token")
    val purchaseToken: String,
    @Json(name = "purchase_time")
    val purchaseTime: Long
) {
    constructor(purchase: Purchase) : this(
        getProductId(purchase) ?: "",
        purchase.purchaseToken,
        milliSecondsToSeconds(purchase.purchaseTime)
    )
}
