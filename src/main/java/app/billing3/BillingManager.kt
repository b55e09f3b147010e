/*
 * Wraps a billing client for subscription products. It queries product details and owned
 * purchases, and checks each purchase's RSA signature before acting on it. Product details fetched
 * by getProductDetails are kept in a map by product id, which queryProductDetails reads before
 * asking the client. Both live purchase updates and restores go through verifyPurchases. That
 * method filters purchases by state and signature, acknowledges any not yet acknowledged, and
 * hands new ones to the holder's delegate on a coroutine. The suspending queries turn
 * callback-style client calls into a result by awaiting a channel that a listener fills.
 */
package app.billing3

import android.content.Context
import android.util.Base64
import acknowledgement.AcknowledgeCallback
import app.activityref.ActivityHolder
import app.adapter.Adapter
import app.billing.ProductInfo
import app.billing.PurchaseInfo
import app.billing2.ProductCatalog
import app.billing2.SubscriptionItem
import app.delegate2.ComponentDelegate
import app.item2.Analytics
import app.network.PurchaseUpdateHandler
import app.tasks.ProductDetailsCallback
import app.ui.components3.PurchaseMapper
import app.util.AppHelpers
import app.util2.MultiTypeHolder
import amplitude.identity.BarcodeUploader
import billingclient.AcknowledgeParams
import billingclient.BillingClient
import billingclient.BillingClientBuilder
import billingclient.ProductDetails
import billingclient.ProductDetailsResult
import billingclient.PurchasesResult
import billingclient.acknowledgePurchase
import billingclient.isEnded
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import coroutines.CoroutineHelpers
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import kotlinx.coroutines.CoroutineScope
import app.lifecycle3.ResponseListener
import localbilling.LocalBillingManager
import logging.LogSink
import productquery.ProductParamsBuilder
import purchasequery.QueryBuilder

class BillingManager(
    private val context: Context,
    private val scope: CoroutineScope,
    private val productIdsProvider: ProductCatalog,
    val activityProvider: ActivityHolder
) {
    /**
     * Built during construction. buildBillingClient reads only context, which the constructor has
     * already set, so running it before the fields below are initialized works.
     */
    var billingClient: BillingClient = buildBillingClient()
    /**
     * Starts null. verifyPurchases forwards new purchases only once this is set.
     */
    var holder: MultiTypeHolder? = null
    var barcodeUploader: BarcodeUploader? = null
    /**
     * Keyed by productId. Each successful getProductDetails fetch replaces the whole map rather
     * than merging into it.
     */
    private var productDetailsCache: Map<String, ProductDetails> = emptyMap()

    fun initLogging() {
        Analytics.applyTag(LogSink.instance, "billing")
        ComponentDelegate.logDebug()
    }

    fun buildBillingClient(): BillingClient {
        val builder = BillingClientBuilder(context)
        // Only updates with response code 0 reach verifyPurchases, and they arrive as new
        // purchases (restore = false). Updates with any other code are dropped here.
        builder.purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases -> if (result.responseCode == 0) verifyPurchases(purchases, false) }
        builder.enablePendingPurchases = true
        builder.quirkFlags = false
        return builder.build()
    }

    /**
     * Every catalog entry is cast to SubscriptionItem, so an entry of any other type throws
     * ClassCastException.
     */
    suspend fun hasFreeTrialOffer(): Boolean {
        val trialIds = productIdsProvider.getProducts()
            .filter { (it as SubscriptionItem).isTrial }
            .map { (it as SubscriptionItem).id }
        // With no item marked trial, this returns false without querying. A null response or a
        // null list also gives false.
        if (trialIds.isEmpty()) return false

        val response = queryProductDetailsList(ArrayList(trialIds)) ?: return false
        val details = response.productDetailsList ?: return false
        return details.any { pd ->
            val offers = pd.subscriptionOfferDetails
            // For example, an offer whose phases cost 0 and 4990000 micros counts as a free trial.
            // A product with null offer details never counts.
            offers != null && offers.flatMap { it.pricingPhases.pricingPhaseList }.any { it.priceAmountMicros == 0L }
        }
    }

    suspend fun getProductDetails(forceRefresh: Boolean): List<ProductInfo> {
        // Return cached data if available and not forcing refresh
        if (productDetailsCache.isNotEmpty() && !forceRefresh) {
            // This cached path skips the readiness check and the catalog, so items added to the
            // catalog after the first fetch show up only when forceRefresh is passed.
            return productDetailsCache.values.map { it.toProductInfo() }
        }

        // Returns empty when the client is neither ended nor ready. An ended client continues on
        // to queryProductDetailsList, which repeats the same check.
        if (!billingClient.isEnded && !billingClient.isReady()) {
            initLogging()
            return emptyList()
        }

        val ids = productIdsProvider.getProducts()
            .map { (it as SubscriptionItem).id }

        val response = queryProductDetailsList(ArrayList(ids))
        // A failed query leaves the previous cache in place. A successful response with a null
        // list clears the cache.
        if (response == null || response.billingResult?.responseCode != 0) {
            return emptyList()
        }

        val details = response.productDetailsList ?: emptyList()
        // If ids repeat, associateBy keeps the last ProductDetails for each id.
        productDetailsCache = details.associateBy { it.productId }
        return details.map { it.toProductInfo() }
    }

    /**
     * Delivers its result through callback instead of suspending. Readiness is checked before the
     * cache, so a client that is not ready gets null even for a cached id.
     */
    fun queryProductDetails(productId: String, callback: (ProductDetails?) -> Unit) {
        if (!billingClient.isEnded && !billingClient.isReady()) {
            initLogging()
            callback(null)
            return
        }
        productDetailsCache[productId]?.let {
            callback(it)
            return
        }

        val productList = ProductParamsBuilder().run {
            this.productId = productId
            this.productType = "subs"
            build()
        }.let { Adapter().apply { setProductList(listOf(it)) }.toProductList() }

        billingClient.queryProductDetailsAsync(
            productList,
            ProductDetailsCallback(this, callback, productId, 28)
        )
    }

    /**
     * Looks only at the first purchase in the list. If that one is not in state 1 or fails the
     * signature check, the result is null, even if a later purchase would pass.
     */
    suspend fun queryPurchase(): PurchaseInfo? {
        val params = QueryBuilder(4).apply { productType = "subs" }.build()
        val channel = AppHelpers.createDefaultSink()
        val listener = ResponseListener()
        listener.channel = channel
        billingClient.queryPurchasesAsync(params, listener)
        // Suspends until the listener fills the channel. The cast throws if anything other than a
        // PurchasesResult arrives.
        val response = channel.await() as PurchasesResult
        if (response.billingResult.responseCode == 0) {
            val purchase = response.purchasesList.firstOrNull()
            if (purchase != null && purchase.purchaseState == 1 &&
                isPurchaseSignatureValid(purchase.originalJson, purchase.signature)
            ) {
                return PurchaseMapper.fromPurchase(purchase)
            }
        }
        return null
    }

    suspend fun restorePurchases() {
        val params = QueryBuilder(4).apply { productType = "subs" }.build()
        val channel = AppHelpers.createDefaultSink()
        val listener = ResponseListener()
        listener.channel = channel
        billingClient.queryPurchasesAsync(params, listener)
        val response = channel.await() as PurchasesResult
        // The response code is not checked here. verifyPurchases returns at once on a null or
        // empty list.
        verifyPurchases(response.purchasesList, true)
    }

    fun verifyPurchases(purchases: List<Purchase>?, restore: Boolean) {
        // Purchases the mapper turns into PurchaseInfo are sorted by restore. Only the new ones
        // leave this method.
        if (purchases.isNullOrEmpty()) return

        initLogging()
        val restoredList = mutableListOf<PurchaseInfo>()
        val newPurchases = mutableListOf<PurchaseInfo>()

        for (purchase in purchases) {
            // Skips any purchase whose state is not 1.
            if (purchase.purchaseState != 1) continue

            val signedData = purchase.originalJson
            val signature = purchase.signature
            // A purchase with a bad signature is neither acknowledged nor forwarded.
            if (!isPurchaseSignatureValid(signedData, signature)) {
                purchase.toString()
                initLogging()
                continue
            }

            val productInfo = PurchaseMapper.fromPurchase(purchase)

            if (restore) {
                restoredList.add(productInfo)
            } else {
                newPurchases.add(productInfo)
            }

            // Restored and new purchases are both acknowledged here. AcknowledgeCallback receives
            // the outcome.
            if (!purchase.isAcknowledged) {
                val ackParams = AcknowledgeParams().apply {
                    // A null token throws out of verifyPurchases. That abandons the remaining
                    // purchases and the handoff below.
                    purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                }
                billingClient.acknowledgePurchase(ackParams, AcknowledgeCallback(this))
            }
        }

        // Only purchases from a regular update are handed on; restored ones are just acknowledged
        if (newPurchases.isNotEmpty()) {
            // Copied into a local so the null check still holds for the mutable property.
            val multHolder = holder
            if (multHolder != null) {
                // Throws ClassCastException if the holder's delegate is any other type.
                val localBilling = multHolder.delegate as LocalBillingManager
                // Runs on the delegate's scope and dispatcher, so processing of newPurchases may
                // continue after this method returns.
                CoroutineHelpers.launch(localBilling.scope, localBilling.dispatcher, null, PurchaseUpdateHandler(newPurchases, localBilling, null, 18), 2)
            }
        }
    }

    /**
     * Returns false for an empty input, a signature that cannot be decoded, a rejected key, or a
     * mismatch. It throws RuntimeException when an algorithm is unavailable and IOException when
     * the key spec is invalid. Kotlin does not force callers to catch these, so they propagate out
     * of queryPurchase and verifyPurchases.
     */
    private fun isPurchaseSignatureValid(signedData: String, signature: String): Boolean {
        if (signedData.isEmpty() || signature.isEmpty()) {
            LogSink.instance.tag("Billing Security")
            ComponentDelegate.logError()
            return false
        }

        try {
            // The key is decoded and rebuilt on every call. Flag 0 is Base64.DEFAULT.
            val decodedKey = Base64.decode("YOUR_BASE64_ENCODED_PUBLIC_KEY", 0)
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKeyObj: PublicKey = keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))

            val signatureBytes: ByteArray
            try {
                // Android's Base64.decode throws IllegalArgumentException on malformed input. That
                // case is turned into a false result.
                signatureBytes = Base64.decode(signature, 0)
            } catch (e: IllegalArgumentException) {
                LogSink.instance.tag("Billing Security")
                ComponentDelegate.logError()
                return false
            }

            return try {
                val verifier = Signature.getInstance("SHA1withRSA").apply {
                    initVerify(publicKeyObj)
                    // The signature covers the exact UTF-8 bytes of originalJson, so the string
                    // has to be passed in unchanged.
                    update(signedData.toByteArray(Charsets.UTF_8))
                }
                if (!verifier.verify(signatureBytes)) {
                    LogSink.instance.tag("Billing Security")
                    ComponentDelegate.logError()
                    return false
                }
                true
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            } catch (e: InvalidKeyException) {
                LogSink.instance.tag("Billing Security")
                ComponentDelegate.logError()
                return false
            } catch (e: SignatureException) {
                LogSink.instance.tag("Billing Security")
                ComponentDelegate.logError()
                return false
            }
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val errorMsg = "Invalid key specification: $e"
            LogSink.instance.tag("Billing Security")
            ComponentDelegate.logError()
            throw IOException(errorMsg)
        }
    }

    /**
     * Returns null without querying for an empty id list, or for a client that is neither ended
     * nor ready. Every id is requested with the "subs" product type.
     */
    suspend fun queryProductDetailsList(ids: ArrayList<String>): ProductDetailsResult? {
        ids.toString()
        initLogging()

        if (ids.isEmpty()) {
            return null
        }

        if (!billingClient.isEnded && !billingClient.isReady()) {
            initLogging()
            return null
        }

        val params = ids.map { id ->
            ProductParamsBuilder().run {
                productId = id
                productType = "subs"
                build()
            }
        }.let { Adapter().apply { setProductList(it) }.toProductList() }

        val channel = AppHelpers.createDefaultSink()
        val listener = ProductDetailsCallback(26)
        listener.delegate = channel
        billingClient.queryProductDetailsAsync(params, listener)
        // Suspends until the callback fills the channel. The nullable cast lets a null result pass
        // through to callers, which treat it as no data.
        return channel.await() as ProductDetailsResult?
    }

    companion object {
        /** restorePurchases in the static form SaveContinuation re-enters it by. */
        @JvmStatic
        suspend fun restorePurchases(manager: BillingManager) = manager.restorePurchases()
    }
}
