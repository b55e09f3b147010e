package acknowledgement

import app.billing3.BillingManager
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

/** BillingManager's listener of a purchase's acknowledgement: the store's answer is only logged. */
class AcknowledgeCallback(private val billingManager: BillingManager) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        billingResult.responseCode
        billingManager.initLogging()
    }
}
