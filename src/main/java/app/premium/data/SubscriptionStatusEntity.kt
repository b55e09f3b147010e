package app.premium.data

/** The stored subscription row (active_subscription) under the name the data mapper uses: subscription.ActiveSubscription. */
typealias SubscriptionStatusEntity = subscription.ActiveSubscription
