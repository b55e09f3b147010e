package app.tabs

import app.data.sources.SourceType

/** Actions of the community tab (app.community8.CommunityViewModel): refresh the questions, select a segment. */
sealed interface CommunityAction {
    data object CommunityActionRefresh : CommunityAction

    data class OnSelectedTab(val tab: SourceType) : CommunityAction
}

/** Effects of the community tab: the list screen to show in the nested pane after a segment is selected. */
sealed interface CommunityEffect

data object PopularScreen : CommunityEffect

/** The NEW segment; the tab shows it with the topic screen. */
data object NewScreen : CommunityEffect

data object SavedScreen : CommunityEffect
