package product2

/**
 * How the UV badge is shown (app.navigation5.UvBadgeScreen opens it by this type): not yet shown, the compact
 * badge of the main screen, or the detailed badge with the SPF advice. The UI's UvBadgeTypeUi (IDLE, MAIN,
 * DETAILS: app/screens/ScreenComponentsKt, app/tasks/AppUtils) is the same thing.
 */
enum class UvBadgeType { IDLE, MAIN, DETAILS }
