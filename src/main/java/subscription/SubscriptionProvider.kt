package subscription

/** The store a subscription was bought in, as the active_subscription row stores it (its constant name). */
typealias SubscriptionProvider = app.serializers3.SubscriptionProvider
