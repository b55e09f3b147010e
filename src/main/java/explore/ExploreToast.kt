package explore

/** The short message the home feed shows for a while: the mystery game's premium win, or the premium status synced. */
enum class ExploreToast {
    MYSTERY_PRODUCT_TOAST,
    SYNC_PREMIUM_STATUS_TOAST,
}
