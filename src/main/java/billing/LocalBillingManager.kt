package billing

/** The app's billing manager under the name the scan and image-search repositories take it by. */
typealias LocalBillingManager = app.billing.LocalBillingManager
