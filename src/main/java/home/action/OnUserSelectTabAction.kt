/*
 * AppEvent carrying the TabUi of the tab that was selected.
 */
package home.action

import app.navigation2.TabUi

data class OnUserSelectTabAction(val tabUi: TabUi) : AppEvent()
