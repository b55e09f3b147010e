package localbilling

/** The app's billing manager (app.billing.LocalBillingManager) under the name BillingManager casts its holder's value to. */
typealias LocalBillingManager = app.billing.LocalBillingManager
