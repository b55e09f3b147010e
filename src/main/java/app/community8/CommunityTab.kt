/*
 * Renders the community tab by drawing content from the view model state, asking for a question
 * refresh when the lifecycle effect fires, and swapping the nested list pane's screen whenever the
 * view model emits a screen effect. ScreenContent hands back its navigator through a callback, and
 * the tab stores it so later effects can call replaceAll on it.
 */
package app.community8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.item.ItemType
import app.item.KeyedItem
import app.navigation.ScreenModule
import app.tabs.CommunityAction
import app.tabs.NewScreen
import app.tabs.PopularScreen
import app.tabs.SavedScreen
import app.ui.ScreenInsets
import app.ui.ScreenLifecycleEffect
import app.ui.TabItem
import app.ui.collectEffect
import app.ui.compose3.ScreenContent
import app.ui.screenInsetsPadding
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.navigator.Navigator
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

internal object CommunityTab : KeyedItem {
    override val type: ItemType = ItemType.COMMUNITY

    @Composable
    override fun createTabItem(): TabItem {
        // Index 3 fixes this tab's position among the tabs.
        return TabItem(
            index = 3,
            title = stringResource(R.string.community_tab_title)
        )
    }

    @Composable
    override fun Content() {
        val tabItemViewModel: CommunityViewModel = hiltViewModel()

        val state by tabItemViewModel.stateFlow.collectAsStateWithLifecycle()

        // Navigator of the nested list pane, handed back by ScreenContent
        val listNavigator = remember { mutableStateOf<Navigator?>(null) }

        // Each target screen is remembered, so repeated effects show the same screen instance
        // again.
        val popularScreen = rememberScreen(ScreenModule.CommunityPopularScreen)
        val savedScreen = rememberScreen(ScreenModule.CommunitySavedScreen)
        val topicScreen = rememberScreen(ScreenModule.CommunityTopicScreen)

        // The refresh goes through pushAction like any other action, so loading stays in the view
        // model.
        ScreenLifecycleEffect(Unit, null) {
            tabItemViewModel.pushAction(CommunityAction.CommunityActionRefresh)
        }

        ScreenContent(
            Modifier.screenInsetsPadding(ScreenInsets()),
            state,
            { listNavigator.value = it },
            tabItemViewModel::pushAction,
        )

        // If ScreenContent has not handed back a navigator yet, the effect is dropped. Otherwise
        // replaceAll leaves only the chosen screen in the pane's stack.
        tabItemViewModel.promiseFlow.collectEffect { effect ->
            val screen = when (effect) {
                PopularScreen -> popularScreen
                // The NEW tab is shown by the topic screen.
                NewScreen -> topicScreen
                SavedScreen -> savedScreen
            }
            listNavigator.value?.replaceAll(screen)
        }
    }
}
