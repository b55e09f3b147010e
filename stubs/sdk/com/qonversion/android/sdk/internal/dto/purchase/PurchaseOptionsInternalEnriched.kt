// Stand-in for the Qonversion purchase SDK's purchase options with the old product resolved
// (made by the app's copy of PurchaseOptionsInternal.enrich).
package com.qonversion.android.sdk.internal.dto.purchase

import com.qonversion.android.sdk.dto.QPurchaseOptions
import com.qonversion.android.sdk.dto.QPurchaseUpdatePolicy
import com.qonversion.android.sdk.dto.products.QProduct

class PurchaseOptionsInternalEnriched(
    val product: QProduct,
    val oldProduct: QProduct?,
    val updatePolicy: QPurchaseUpdatePolicy?,
    val options: QPurchaseOptions?,
)
