// Stands for com.android.billingclient.api.QueryPurchasesParams.Builder in the property form app/billing3's
// BillingManager uses (the int is R8's merged-class kind; 4 is this builder); build() hands on to the real builder.
package purchasequery

import com.android.billingclient.api.QueryPurchasesParams

class QueryBuilder(@Suppress("unused") private val kind: Int) {
    var productType: String? = null

    fun build(): QueryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(productType!!).build()
}
