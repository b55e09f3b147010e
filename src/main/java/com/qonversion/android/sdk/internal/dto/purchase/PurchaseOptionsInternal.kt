/*
 * Holds a product to purchase with optional upgrade details; the secondary constructor pulls the
 * old product's qonversionId and update policy out of QPurchaseOptions, and enrich swaps that id
 * for a resolved QProduct.
 */
package com.qonversion.android.sdk.internal.dto.purchase

import com.qonversion.android.sdk.dto.QPurchaseOptions
import com.qonversion.android.sdk.dto.QPurchaseUpdatePolicy
import com.qonversion.android.sdk.dto.products.QProduct

@Suppress("UNNECESSARY_SAFE_CALL")
open class PurchaseOptionsInternal(
    val product: QProduct,
    val oldProductId: String?,
    val updatePolicy: QPurchaseUpdatePolicy?,
    val options: QPurchaseOptions?
) {
    constructor(product: QProduct, options: QPurchaseOptions? = null) : this(
        product,
        options?.oldProduct?.qonversionId,
        options?.updatePolicy,
        options
    )

    fun enrich(oldProduct: QProduct?) = PurchaseOptionsInternalEnriched(product, oldProduct, updatePolicy, options)
}
