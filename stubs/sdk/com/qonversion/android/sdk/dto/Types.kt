// Stand-in for the Qonversion purchase SDK's data types (see com.qonversion.android.sdk.Qonversion).
package com.qonversion.android.sdk.dto

import com.qonversion.android.sdk.dto.products.QProduct

data class QUser(val qonversionId: String, val identityId: String?)

class QonversionError(val code: String, val additionalMessage: String = "")

/** How a subscription replaces the old one (the Play Billing replacement modes). */
enum class QPurchaseUpdatePolicy { ChargeFullPrice, ChargeProratedPrice, WithTimeProration, Deferred, WithoutProration }

class QPurchaseOptions(val oldProduct: QProduct? = null, val updatePolicy: QPurchaseUpdatePolicy? = null)
