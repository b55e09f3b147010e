// R8 names of com.android.billingclient.api types under z10, as compiled code uses them: the real types.
package z10

import android.os.ResultReceiver
import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.billingclient.api.QueryProductDetailsParams

/** Stands for QueryProductDetailsParams.Product (R8 name z10.x_2): b is its product type. */
typealias x_2 = QueryProductDetailsParams.Product

val QueryProductDetailsParams.Product.b: String get() = zzb()

/** Stands for QueryProductDetailsParams (R8 name z10.y), made from its builder's product list. */
typealias y = QueryProductDetailsParams

@Suppress("UNCHECKED_CAST")
fun y(productList: List<*>): QueryProductDetailsParams =
    QueryProductDetailsParams.newBuilder().setProductList(productList as List<QueryProductDetailsParams.Product>).build()

/** ProxyBillingActivityV2's external-payment dialog result receiver (R8 name q0; zzd in the library). */
val ProxyBillingActivityV2.q0: ResultReceiver?
    get() = ProxyBillingActivityV2::class.java.getDeclaredField("zzd").apply { isAccessible = true }.get(this) as ResultReceiver?
