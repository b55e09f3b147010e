/*
 * Holds the community tab state, which starts on the POPULAR source with the flag false. It turns
 * actions into question loads, tab state changes and screen effects. Each emission of the question
 * interactor's state pushes a refresh action, and a refresh launches loadQuestions in
 * viewModelScope.
 */
package app.community8

import androidx.lifecycle.viewModelScope
import app.community3.CommunityQuestionViewModel
import app.data.sources.SourceType
import app.data.sources.Sources
import app.tabs.CommunityAction
import app.tabs.CommunityEffect
import app.tabs.NewScreen
import app.tabs.PopularScreen
import app.tabs.SavedScreen
import app.tabs.TabState
import app.viewmodel.EventSink
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
internal class CommunityViewModel @Inject constructor(
    private val communityQuestionInteractor: CommunityQuestionViewModel
) : EventSink<TabState, CommunityAction, CommunityEffect>(
    initialState = TabState(Sources.sources, SourceType.POPULAR, false)
) {
    /**
     * Mapping to Unit means only the fact of an emission matters. Collection lasts as long as
     * viewModelScope.
     */
    init {
        communityQuestionInteractor.stateFlow
            .map { }
            .onEach { pushAction(CommunityAction.CommunityActionRefresh) }
            .launchIn(viewModelScope)
    }

    override fun onAction(action: CommunityAction) {
        when (action) {
            CommunityAction.CommunityActionRefresh -> {
                viewModelScope.launch {
                    communityQuestionInteractor.loadQuestions()
                }
            }

            is CommunityAction.OnSelectedTab -> {
                // Picking the tab that is already selected does nothing, so no state change or
                // effect is sent and the list is not replaced.
                if (action.tab != currentState.selectedTab) {
                    setState {
                        it.copy(
                            selectedTab = action.tab
                        )
                    }
                    // Each source type maps to exactly one screen effect, which the tab turns into
                    // a replaceAll on the list navigator.
                    sendEffect(
                        when (action.tab) {
                            SourceType.POPULAR -> {
                                PopularScreen
                            }

                            SourceType.NEW -> {
                                NewScreen
                            }

                            SourceType.SAVED -> {
                                SavedScreen
                            }
                        }
                    )
                }
            }
        }
    }
}
