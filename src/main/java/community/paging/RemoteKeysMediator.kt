package community.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.network.model.PagingResponse
import remotekeys.RemoteKeys

/** A page's remote keys as the community lists store them (the topic page's community_topic_question_remote_keys). */
data class PageKeys(val previousKey: Int?, override val nextKey: Int?) : RemoteKeys

/**
 * [CommunityRemoteMediator] as the topic page hands it its callbacks: the API request takes the page alone,
 * the remote keys come as one [PageKeys] and the items are stored without their page number.
 */
@OptIn(ExperimentalPagingApi::class)
class RemoteKeysMediator(
    onCommunityGetRemoteKeys: suspend () -> RemoteKeys?,
    onCommunityApiRequest: suspend (page: Int) -> Result<PagingResponse<Any>>,
    onCommunityRemoveRemoteKeys: suspend () -> Unit,
    onCommunityUpsertRemoteKeys: suspend (keys: PageKeys) -> Unit,
    onCommunityDatabaseUpsertData: suspend (items: List<Any>) -> Unit,
) : RemoteMediator<Int, Any>() {

    private val mediator = CommunityRemoteMediator(
        onCommunityGetRemoteKeys,
        { page, _ -> onCommunityApiRequest(page) },
        onCommunityRemoveRemoteKeys,
        { prevKey, nextKey -> onCommunityUpsertRemoteKeys(PageKeys(prevKey, nextKey)) },
        { data, _ -> onCommunityDatabaseUpsertData(data) },
        { _, _, _, _, _ -> },
    )

    override suspend fun initialize(): InitializeAction = mediator.initialize()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Any>): MediatorResult = mediator.load(loadType, state)
}
