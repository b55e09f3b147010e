package results

/** How the premium screen ended: with a premium won in the loot box or not. */
enum class PremiumResult { WIN_PREMIUM, NO_WIN_PREMIUM }
