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
import community.AddPostMenu
import community.GuidelinesMenu
import community.MyCommentsMenu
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
 * The tab's overflow menu (job 33): the guidelines page opens over the tab host; add a post and my comments have no
 * destination in any file of this version, so their items close the menu only.
 */
@Composable
private fun OverflowMenu() {
    val navigator = LocalNavigator.current
    var expanded by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded = true }) { Icon(Icons.Filled.MoreVert, contentDescription = null) }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            listOf(
                Triple(R.string.community_dots_guidelines_menu_title, R.drawable.ic_guidelines_menu, GuidelinesMenu),
                Triple(R.string.community_dots_add_post_menu_title, R.drawable.ic_add_post_menu, AddPostMenu),
                Triple(R.string.community_dots_my_comments_menu_title, R.drawable.ic_my_comments_menu, MyCommentsMenu),
            ).forEach { (title, icon, item) ->
                DropdownMenuItem(
                    text = { Text(stringResource(title)) },
                    leadingIcon = { Icon(painterResource(icon), contentDescription = null) },
                    onClick = {
                        expanded = false
                        if (item == GuidelinesMenu) navigator?.push(ScreenRegistry.get(CommunityGuidelinesScreen.INSTANCE))
                    },
                )
            }
        }
    }
}

private fun SourceType.titleRes(): Int = when (this) {
    SourceType.POPULAR -> R.string.community_tab_popular
    SourceType.NEW -> R.string.community_tab_topics
    SourceType.SAVED -> R.string.community_tab_saved
}
