/*
 * Immutable screen state holding tab actions, an optional avatar, the toolbar title and four
 * boolean display flags.
 */
package home.action

import app.tabs.TabActions
import app.text2.AvatarUi
import app.text2.Text

data class State(
    val tabActions: TabActions,
    val isHomeTabActive: Boolean,
    val avatarUi: AvatarUi?,
    val toolbarTitleWithName: Text,
    val showPremiumPlug: Boolean,
    val showPremiumSyncToast: Boolean,
    val showCommunityContextMenu: Boolean
)
