/*
 * Declares the profile tab's analytics events as parameterless singletons. Each one compares equal
 * by name through AnalyticsEvent, and AnalyticsTracker.track sends it with an empty parameter map.
 */
package app.analytics

// The profile tab's analytics events (app.product.submit.ProfileActionsCoroutine).

object ProfileScreenShown : AnalyticsEvent("Screen: Profile")

/**
 * Each name string is sent unchanged, so editing one changes the event the trackers record.
 */
object SkinProfileClicked : AnalyticsEvent("Profile skin profile clicked")

object HistoryClicked : AnalyticsEvent("Profile history clicked")

object FavoritesClicked : AnalyticsEvent("Profile favorites clicked")

object PremiumClicked : AnalyticsEvent("Profile premium clicked")

object PrivacyPolicyClicked : AnalyticsEvent("Profile privacy policy clicked")

object SupportClicked : AnalyticsEvent("Profile support clicked")

object TermsClicked : AnalyticsEvent("Profile terms clicked")

object PrivacySettingsClicked : AnalyticsEvent("Profile privacy settings clicked")
