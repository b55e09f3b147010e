/*
 * Renders the topics segment from CommunityTopicsViewModel. The view model's paged topics fill a
 * lazy column, and the pager's refresh load state is fed back to the view model as actions. The
 * view model's one-off effects are turned into navigation or an error sheet. A tap goes out as an
 * OnTopicClick action, and the view model answers with OpenTopicDetails, which the effect
 * collector below pushes on this navigator.
 */
package app.navigation3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.community.showError
import app.community6.CommunityTopicUi
import app.dialog.LocalDialogHost
import app.navigation5.CommunityTopicDescription
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import effects.CollectEffects

/**
 * The community tab's topics segment, the screen registered for its CommunityTopicScreen destination: the
 * topics' names; a tap opens the topic's page on the navigator the segment is shown in (the tab's list pane), a
 * failed load shows the error sheet.
 */
internal class CommunityTopicsScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<CommunityTopicsViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()
        // The state starts with an empty paging flow and the view model puts its pager in during
        // init, so the list follows whichever flow the current state holds.
        val topics = state.pagingTopic.ralteVik.collectAsLazyPagingItems()
        val navigator = LocalNavigator.currentOrThrow
        val dialogHost = LocalDialogHost.current

        val refresh = topics.loadState.refresh
        // Keyed on the refresh state, so it reruns each time refresh changes between Loading,
        // NotLoading and Error; an error is reported once per change.
        LaunchedEffect(refresh) {
            viewModel.pushAction(UpdateRefresh(refresh is LoadState.Loading))
            if (refresh is LoadState.Error) viewModel.pushAction(OnSendError(refresh.error))
        }

        LazyColumn(Modifier.fillMaxSize()) {
            // A null placeholder or an item that is not a CommunityTopicUi returns early and draws
            // neither text nor divider.
            items(topics.itemCount) { index ->
                val topic = topics[index] as? CommunityTopicUi ?: return@items
                Text(
                    topic.topicName,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.fillMaxWidth().clickable { viewModel.pushAction(OnTopicClick(topic.topicId.id)) }.padding(16.dp),
                )
                HorizontalDivider()
            }
        }

        // Effects of any other type fall through the when and are ignored.
        CollectEffects(viewModel.events, navigator, dialogHost) { effect ->
            when (effect) {
                is OpenTopicDetails -> navigator.push(ScreenRegistry.get(CommunityTopicDescription(effect.topicId)))
                is ShowError -> dialogHost.showError(effect.errorDialogType)
            }
        }
    }
}
