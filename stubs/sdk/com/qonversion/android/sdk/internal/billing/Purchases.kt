// Stand-in for a helper of the Qonversion purchase SDK: the product id of a Play Billing purchase.
package com.qonversion.android.sdk.internal.billing

import com.android.billingclient.api.Purchase

fun getProductId(purchase: Purchase): String? = purchase.products.firstOrNull()
