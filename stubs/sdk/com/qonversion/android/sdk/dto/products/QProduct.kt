// Stand-in for the Qonversion purchase SDK's product type (see com.qonversion.android.sdk.Qonversion).
package com.qonversion.android.sdk.dto.products

data class QProduct(val qonversionId: String, val storeId: String?)
