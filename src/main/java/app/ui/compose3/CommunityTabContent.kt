package app.ui.compose3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.data.sources.SourceType
import app.navigation.ScreenModule
import app.tabs.CommunityAction
import app.tabs.TabState
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The community tab's content (app.community8.CommunityTab): the segment row of [state]'s tabs, which sends
 * [CommunityAction.OnSelectedTab] for a segment tapped, above the list pane, a nested navigator that starts on
 * the selected segment's screen and is handed back through [onNavigator] (the tab swaps its screen when the view
 * model answers a selection).
 */
@Composable
fun ScreenContent(
    modifier: Modifier,
    state: TabState,
    onNavigator: (Navigator) -> Unit,
    onAction: (CommunityAction) -> Unit,
) {
    val segments = state.tabs.filterIsInstance<SourceType>()
    Column(modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = segments.indexOf(state.selectedTab).coerceAtLeast(0), modifier = Modifier.fillMaxWidth()) {
            segments.forEach { segment ->
                Tab(
                    selected = segment == state.selectedTab,
                    onClick = { onAction(CommunityAction.OnSelectedTab(segment)) },
                    text = { Text(stringResource(segment.titleRes())) },
                )
            }
        }
        val initial = rememberScreen(
            when (state.selectedTab) {
                SourceType.POPULAR -> ScreenModule.CommunityPopularScreen
                // The NEW segment is shown by the topic screen, as the tab's effects show it.
                SourceType.NEW -> ScreenModule.CommunityTopicScreen
                SourceType.SAVED -> ScreenModule.CommunitySavedScreen
            }
        )
        Box(Modifier.fillMaxWidth().weight(1f)) {
            Navigator(initial) { navigator ->
                SideEffect { onNavigator(navigator) }
                CurrentScreen()
            }
        }
    }
}

private fun SourceType.titleRes(): Int = when (this) {
    SourceType.POPULAR -> R.string.community_tab_popular
    SourceType.NEW -> R.string.community_tab_topics
    SourceType.SAVED -> R.string.community_tab_saved
}
