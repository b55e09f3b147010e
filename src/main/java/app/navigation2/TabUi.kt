package app.navigation2

/**
 * The home screen's tab as the user picked it (home.action.OnUserSelectTabAction). HomeViewModel maps a
 * tab's screen type to it by name (TabUi.valueOf(screenType.key)); a screen type with no tab (REQUEST)
 * matches none. HOME, SCAN and SKIN are the bottom-bar tabs NavigationEventAction reports.
 */
enum class TabUi { HOME, SCAN, SKIN, PRODUCT, COMMUNITY, PROFILE }
