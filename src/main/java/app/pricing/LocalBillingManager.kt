package app.pricing

/** The app's billing manager (app.billing.LocalBillingManager) under the name the banner view model takes it by. */
typealias LocalBillingManager = app.billing.LocalBillingManager
