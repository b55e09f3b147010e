package auth

/** Where the authorization screen was opened from: the profile, or submitting a product. */
enum class WhereAuthorizationToScreen {
    PROFILE,
    SUBMIT_PRODUCT,
}
