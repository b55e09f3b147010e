package app.skinhelper3

/**
 * How the subscription banner screen ended.
 */
enum class BannerResult {
    OPEN,
    CLOSED_WITHOUT_PURCHASE,
    CLOSED_BY_EXIST_PREMIUM,
    CLOSED_STATUS_NOT_SYNCED,
}
