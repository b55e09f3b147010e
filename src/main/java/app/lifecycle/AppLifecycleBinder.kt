/*
 * Holds the app's activity holder, billing, network, accessibility, analytics and product-scan
 * objects, and on construction registers a LifecycleCallbacks built from this instance with the
 * Application's activity lifecycle callbacks.
 */
package app.lifecycle

import android.app.Application
import android.content.Context
import app.activityref.ActivityHolder
import app.analytics.AnalyticsRepository
import app.managers.AccessibilityManager2
import app.managers.LocalBillingManager
import app.network.NetworkStateManager
import app.product.scan.ProductScanViewModel

class AppLifecycleBinder(
    context: Context,
    val activityProviderInstaller: ActivityHolder,
    val localBillingManager: LocalBillingManager,
    val networkStateManager: NetworkStateManager,
    val accessibilityManager: AccessibilityManager2,
    val analyticsRepository: AnalyticsRepository,
    val productInteractor: ProductScanViewModel,
) {

    init {
        (context as Application).registerActivityLifecycleCallbacks(
            LifecycleCallbacks(this, 0),
        )
    }
}
