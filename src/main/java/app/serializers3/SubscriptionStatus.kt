package app.serializers3

/** State of the account's subscription as the backend names it ([value]); any other name is [UNKNOWN]. */
enum class SubscriptionStatus(val value: String) {
    ACTIVE("active"),
    CANCELED("canceled"),
    EXPIRED("expired"),
    UNKNOWN("unknown"),
}

/** Store that sold the subscription, as the backend names it ([value]); any other name is [UNKNOWN]. */
enum class SubscriptionProvider(val value: String) {
    GOOGLE_PLAY("google_play"),
    APP_STORE("app_store"),
    UNKNOWN("unknown"),
}
