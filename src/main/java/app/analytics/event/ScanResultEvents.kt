package app.analytics.event

/** Scan-result analytics events: a found product, its positive or negative analysis, or a pending product. */
object ProductScanned : AnalyticsEvent("Product scanned")

object ProductPositive : AnalyticsEvent("Product positive")

object ProductNegative : AnalyticsEvent("Product negative")

object ProductPending : AnalyticsEvent("Product pending")
