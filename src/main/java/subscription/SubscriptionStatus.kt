package subscription

/** State of the user's subscription as stored with it; stored by name. */
enum class SubscriptionStatus { ACTIVE, CANCELED, EXPIRED, UNKNOWN }
