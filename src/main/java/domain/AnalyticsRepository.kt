package domain

import scan.ScanResult
import scan.ScanSource

/**
 * Records the app's analytics events; TrackingRepository runs each call on the IO dispatcher through its
 * trackers. Only the members whose argument types exist are declared here.
 */
interface AnalyticsRepository {
    suspend fun trackAuthorization(isAuthorized: Boolean)

    suspend fun trackProductScan(barcode: ScanSource, isAd: ScanResult)

    suspend fun trackHome()

    suspend fun trackNotifications(isAuthorized: Boolean)
}
