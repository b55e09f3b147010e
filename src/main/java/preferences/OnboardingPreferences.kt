package preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Keys of the start flags in the app-start preferences store (startup/ConnectionAwareTask reads them to choose the
 * start destination; a missing key reads as false): whether the web onboarding is to be shown, and whether the
 * rate-us prompt is.
 */
object OnboardingPreferences {
    val onboardingKey: Preferences.Key<Boolean> = booleanPreferencesKey("show_onboarding")
    val rateUsKey: Preferences.Key<Boolean> = booleanPreferencesKey("show_rate_us")
}
