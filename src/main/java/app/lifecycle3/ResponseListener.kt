package app.lifecycle3

import billingclient.PurchasesResult
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.filter

/**
 * An R8-merged class of two roles. Made with the lifecycle interactor: started by ApplicationInitializer for the
 * process lifetime, it hands each activity lifecycle state (after the holder's start value) to the interactor's
 * sync. Made with no argument: BillingManager's purchases-query listener, which completes [channel] with the
 * store's answer.
 */
class ResponseListener(private val lifecycleInteractor: LifecycleInteractor?) : PurchasesResponseListener {
    @JvmField var channel: CompletableDeferred<Any?>? = null

    constructor() : this(null)

    suspend fun start() {
        val lifecycleInteractor = lifecycleInteractor!!
        lifecycleInteractor.activityLifecycle
            .filter { it.isActive() }
            .collect(lifecycleInteractor::syncActivityLifecycle)
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        channel!!.complete(PurchasesResult(billingResult, purchases))
    }
}
