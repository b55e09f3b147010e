package app.tabs

import cafe.adriel.voyager.navigator.tab.Tab

/**
 * A tab of the home screen's tab navigator (home, skin helper, history, community, profile). Each tab names
 * the key it is selected by (its ActionKey); the home screen switches tabs by setting the navigator's current one.
 */
interface AppTab : Tab {
    fun getType(): Any
}
