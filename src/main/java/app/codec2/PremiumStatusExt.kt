package app.codec2

import app.premium2.PremiumStatus

/** Premium and already synced with the store (not refreshing). */
fun PremiumStatus.isEnabledAndNotLoading(): Boolean = isPremium && !isRefreshing
