package community.paging

import app.item2.Analytics
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.network.model.PagingResponse
import app.delegate2.ComponentDelegate
import logging.LogSink
import remotekeys.RemoteKeys

/**
 * Paging 3 RemoteMediator to load paged-section, calling api service and update database with fetched data
 */
@OptIn(ExperimentalPagingApi::class)
internal class CommunityRemoteMediator(
    private val onCommunityGetRemoteKeys: suspend () -> RemoteKeys?,
    private val onCommunityApiRequest: suspend (page: Int, pageSize: Int) -> Result<PagingResponse<Any>>,
    private val onCommunityRemoveRemoteKeys: suspend () -> Unit,
    private val onCommunityUpsertRemoteKeys: suspend (prevKey: Int?, nextKey: Int?) -> Unit,
    private val onCommunityDatabaseUpsertData: suspend (data: List<Any>, page: Int) -> Unit,
    /** Callback notified with every loaded page, before the remote keys and data are stored */
    private val onCommunityCompleteUpsertData: suspend (
        refresh: Boolean, page: Int, prevKey: Int?, nextKey: Int?,
        response: List<Any>
    ) -> Unit
) : RemoteMediator<Int, Any>() {

    /**
     * Constructor
     *
     *
     * @param onCommunityGetRemoteKeys lambda to get remote keys for pagination
     * @param onCommunityApiRequest lambda to execute api request
     * @param onCommunityCompleteUpsertData the callback notified with every loaded page
     */

    constructor(
        onCommunityGetRemoteKeys: suspend () -> RemoteKeys?,
        onCommunityApiRequest: suspend (page: Int, pageSize: Int) -> Result<PagingResponse<Any>>,
        onCommunityCompleteUpsertData: suspend (
            refresh: Boolean, page: Int, prevKey: Int?, nextKey: Int?,
            response: List<Any>
        ) -> Unit,
    ) : this(
        onCommunityGetRemoteKeys,
        onCommunityApiRequest,
        {},
        { _, _ -> },
        { _, _ -> },
        onCommunityCompleteUpsertData
    )

    /**
     * Refresh always starts at page 0. Prepend is never loaded and is reported as the end. Append
     * continues from the stored nextKey.
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Any>
    ): MediatorResult {

        Analytics.tag(LogSink.logger, "COMMUNITY")
        ComponentDelegate.debug()

        // calculate page key
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> {
                // get remote keys
                val remoteKeys = onCommunityGetRemoteKeys.invoke() ?: return MediatorResult.Success(true)
                remoteKeys.nextKey ?: return MediatorResult.Success(true)
            }
        }

        Analytics.tag(LogSink.logger, "COMMUNITY")
        ComponentDelegate.debug()
        try {
            // call api service
            val apiResponse = onCommunityApiRequest.invoke(page, state.config.pageSize)

            // Failures wrapped in the Result leave load here and never reach the catch block. The
            // early return works because getOrElse is inline.
            val response =
                apiResponse.getOrElse { return MediatorResult.Error(it) }  // a failed request ends the load with its error

            val paginatedResponseData = response.pagingData
            val pagesInfo = response.pagesInfo
            val endOfPaginationReached = paginatedResponseData.isEmpty() // the element list is empty, no further elements

            Analytics.tag(LogSink.logger, "COMMUNITY")
            ComponentDelegate.debug()

            // identify if reach the last and first page
            val isCurrentFirstPage = page == 0
            // For example, totalPages 3 with currentPage 3 marks the last page.
            val isCurrentLastPage = pagesInfo.totalPages <= pagesInfo.currentPage

            // Keys come from the page number the server returns, not the requested one:
            // pagesInfo.page 2 gives prev 1 and next 3. A request for page 0 gets no previous key.
            val prevPage = if (isCurrentFirstPage) null else pagesInfo.page - 1
            Analytics.tag(LogSink.logger, "COMMUNITY")
            ComponentDelegate.debug()
            val nextPage = if (endOfPaginationReached) null else pagesInfo.page + 1
            Analytics.tag(LogSink.logger, "COMMUNITY")
            ComponentDelegate.debug()

            val pagingResponse = CommunityPagingResponse(
                prevKey = prevPage,
                nextKey = nextPage,
                isEnd = nextPage == null || isCurrentLastPage,
                response = paginatedResponseData
            )

            val refreshData = loadType == LoadType.REFRESH
            // notify the caller with the loaded page
            onCommunityCompleteUpsertData.invoke(
                refreshData, page, prevPage, nextPage, paginatedResponseData
            )

            if (refreshData) {
                // Old keys are removed before the new ones are written, so keys from the previous
                // list do not survive a refresh.
                onCommunityRemoveRemoteKeys.invoke() // clear remote keys
            }
            onCommunityUpsertRemoteKeys.invoke(prevPage, nextPage) // update remote keys
            onCommunityDatabaseUpsertData.invoke(pagingResponse.response, page) // update database

            return MediatorResult.Success(pagingResponse.isEnd)

        } catch (e: Exception) {
            Analytics.tag(LogSink.logger, "COMMUNITY")
            ComponentDelegate.logError()
            return MediatorResult.Error(e)
        }
    }
}
