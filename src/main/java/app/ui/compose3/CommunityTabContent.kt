package app.ui.compose3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import app.navigation5.CommunityGuidelinesScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.LocalNavigator
import androidx.compose.ui.platform.testTag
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
        Row(verticalAlignment = Alignment.CenterVertically) {
            TabRow(selectedTabIndex = segments.indexOf(state.selectedTab).coerceAtLeast(0), modifier = Modifier.weight(1f)) {
                segments.forEach { segment ->
                    Tab(
                        selected = segment == state.selectedTab,
                        onClick = { onAction(CommunityAction.OnSelectedTab(segment)) },
                        text = { Text(stringResource(segment.titleRes())) },
                    )
                }
            }
            OverflowMenu()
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

/**
 * The tab's overflow menu: the guidelines page opens over the tab host. The first commit's menu (ComposeLambda
 * kind 13) also lists add a post and my comments, which nothing in any version handles: they are left out.
 */
@Composable
private fun OverflowMenu() {
    // The page opens over the tab host: on the root navigator (the local one is the tab host's, which holds tabs only).
    val navigator = LocalNavigator.current?.let { navigation.rootNavigator(it) }
    var expanded by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded = true }, Modifier.testTag("community_menu")) { Icon(Icons.Filled.MoreVert, contentDescription = null) }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.community_dots_guidelines_menu_title)) },
                leadingIcon = { Icon(painterResource(R.drawable.ic_guidelines_menu), contentDescription = null) },
                onClick = {
                    expanded = false
                    navigator?.push(ScreenRegistry.get(CommunityGuidelinesScreen.INSTANCE))
                },
            )
        }
    }
}

private fun SourceType.titleRes(): Int = when (this) {
    SourceType.POPULAR -> R.string.community_tab_popular
    SourceType.NEW -> R.string.community_tab_topics
    SourceType.SAVED -> R.string.community_tab_saved
}
