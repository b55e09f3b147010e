package analytics

/** The profile's avatar was tapped (the avatar picker opens next). */
object AvatarClickEvent : AnalyticsEvent("Avatar click")
