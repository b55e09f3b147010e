package app.premium

/**
 * Where the premium screen was opened from.
 */
enum class PremiumSource {
    UPGRADE,
}
