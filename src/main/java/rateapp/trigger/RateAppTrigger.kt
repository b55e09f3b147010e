package rateapp.trigger

/** What led to the rate-the-app prompt: a product rated after a scan. */
enum class RateAppTrigger {
    ProductScan,
}
