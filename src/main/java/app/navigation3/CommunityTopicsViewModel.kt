package app.navigation3

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.map
import app.community.toErrorDialogType
import app.community6.CommunityTopicUi
import app.content2.TopicId
import app.network3.NetworkApi
import app.viewmodel.EventSink
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import raltevik.RalteVikUi

/**
 * The community tab's topics segment: the topics paged from the community API (GET v1/topics/), a topic
 * tap opens its page (OpenTopicDetails), a failed load shows the error sheet (ShowError); the list's own refresh is
 * kept in the state.
 */
internal class CommunityTopicsViewModel(private val api: NetworkApi) : EventSink<CommunityTopicsState, TopicsAction, Any>(
    CommunityTopicsState(false, false, true, RalteVikUi(flowOf(PagingData.empty()))),
) {
    private val topics = Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { TopicsPagingSource(api) }.flow
        .map { page -> page.map { topic -> CommunityTopicUi(TopicId(topic.topicId), topic.name, topic.thumbnail) as Any } }
        .cachedIn(viewModelScope)

    init {
        setState { it.copy(pagingTopic = RalteVikUi(topics), isNeedToStartRefreshAutomatically = false) }
    }

    override fun onAction(action: TopicsAction) {
        when (action) {
            is OnTopicClick -> pushEffect(OpenTopicDetails(action.topicId))
            is UpdateRefresh -> setState { it.copy(isRefreshingManually = action.isRefresh, isNeedToStartRefreshManually = false) }
            is OnSendError -> pushEffect(ShowError(action.throwable.toErrorDialogType()))
        }
    }

    /** The topics' pages (0 first); a page shorter than asked for, or the last of the total, ends the list. */
    private class TopicsPagingSource(private val api: NetworkApi) : PagingSource<Int, app.serial2.GetCommunityTopicsResponse>() {
        override fun getRefreshKey(state: PagingState<Int, app.serial2.GetCommunityTopicsResponse>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, app.serial2.GetCommunityTopicsResponse> {
            val page = params.key ?: 0
            return api.fetchTopicsList(page, params.loadSize).fold(
                onSuccess = { response ->
                    val last = response.data.size < params.loadSize || response.pagesInfo.currentPage >= response.pagesInfo.totalPages
                    LoadResult.Page(response.data, if (page == 0) null else page - 1, if (last) null else page + 1)
                },
                onFailure = { LoadResult.Error(it) },
            )
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
