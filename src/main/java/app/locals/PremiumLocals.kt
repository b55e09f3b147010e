package app.locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Whether the signed-in user has the subscription, for composables that pick wording or show a score
 * by it (mystery product card, score and win contents). A screen that knows the subscription provides it;
 * without a provider the user counts as not premium.
 */
val LocalIsPremiumUser: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }
