package app.premium

import app.billing.LocalBillingManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The premium repository under the name the sign-in coordinator takes it by: after each change of the signed-in
 * user it checks the subscription with the store (the app's LocalBillingManager) and keeps whether the user is
 * premium. Only a purchase the store reports makes the user premium. It is the premium repository the product and
 * image-search code holds (premium.BarcodeDatabase).
 */
class BarcodeDatabase(private val billingManager: LocalBillingManager) : premium.BarcodeDatabase {

    private val premium = MutableStateFlow(false)

    /** Whether the store reported a current subscription at the last check. */
    val isPremium: StateFlow<Boolean> get() = premium.asStateFlow()

    suspend fun checkSubscription() {
        premium.value = billingManager.getPurchaseData() != null
    }
}
