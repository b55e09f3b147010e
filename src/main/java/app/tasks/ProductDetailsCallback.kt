package app.tasks

import billingclient.ProductDetailsResult
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import kotlinx.coroutines.CompletableDeferred

/**
 * BillingManager's product-details listeners, merged by kind. Kind 26: the whole answer completes the deferred
 * in [delegate] (queryProductDetailsList). Kind 28: [callback] gets the details of [productId], or null when
 * the store answered with an error or without that product (queryProductDetails).
 */
class ProductDetailsCallback(
    private val owner: Any?,
    private val callback: Any?,
    private val productId: String?,
    private val kind: Int,
) : ProductDetailsResponseListener {
    @JvmField var delegate: Any? = null

    constructor(kind: Int) : this(null, null, null, kind)

    @Suppress("UNCHECKED_CAST")
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        when (kind) {
            26 -> (delegate as CompletableDeferred<Any?>).complete(ProductDetailsResult(billingResult, productDetailsList))
            28 -> (callback as (ProductDetails?) -> Unit)(
                if (billingResult.responseCode == 0) productDetailsList.firstOrNull { it.productId == productId } else null
            )
        }
    }
}
