// Stands for com.android.billingclient.api.QueryProductDetailsParams.Product.Builder in the property form
// app/billing3's BillingManager uses; build() hands on to the real builder.
package productquery

import com.android.billingclient.api.QueryProductDetailsParams

class ProductParamsBuilder {
    var productId: String? = null
    var productType: String? = null

    fun build(): QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder().setProductId(productId!!).setProductType(productType!!).build()
}
