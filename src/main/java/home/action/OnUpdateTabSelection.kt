package home.action

import app.item.ScreenType

/**
 * App event naming the tab that is now selected, by its screen type.
 */
data class OnUpdateTabSelection(val selectedTabScreenType: ScreenType) : AppEvent()
