/*
 * AppEvent carrying the screen type of the tab to mark as selected.
 */
package home.action

import app.item.ScreenType

data class OnUpdateTabSelectionAction(val selectedTabScreenType: ScreenType) : AppEvent()
