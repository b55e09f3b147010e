package home.action

import app.navigation2.TabUi

/**
 * App event raised when the user picks the given tab.
 */
data class OnUserSelectTab(val tabUi: TabUi) : AppEvent()
