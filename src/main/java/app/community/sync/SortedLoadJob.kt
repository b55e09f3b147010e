/*
 * Writes one loaded page of status items into local storage, choosing by variant the remote-key
 * type and the write path. Variant 3 reads the source as a message id and inserts through
 * AnimationRunner inside performTransaction. Variants 0, 1 and any other value read it as a
 * question id and go through the locator's load with NEWEST, POPULAR or BY_ME. In every branch the
 * remote keys carry that same id and both bounds, and the items come from toStatusItems on that id
 * with excludedIds.
 */
package app.community.sync

import app.data.SkinRepository
import app.dalmezo.AnimationRunner
import ib.DataSourceLocator
import iz.MessageType
import remotekeys.CommunityDiscussionByMeRemoteKeys
import remotekeys.CommunityDiscussionNewestRemoteKeys
import remotekeys.CommunityDiscussionPopularRemoteKeys
import remotekeys.CommunityThreadMessageRemoteKeys
import app.content2.MessageId
import app.content2.QuestionId
import app.chat.list.toStatusItems
import app.codec2.performTransaction

@Suppress("UNCHECKED_CAST")
internal class SortedLoadJob(
    private val variant: Int,
    private val host: SkinRepository,
    private val source: Any,
    private val forceRefresh: Boolean,
    private val limit: Int,
    private val lowerBound: Int?,
    private val upperBound: Int?,
    private val excludedIds: List<Any?>,
) {
    suspend operator fun invoke() {
        // The local source must be a DataSourceLocator. Otherwise the cast throws
        // ClassCastException before any variant is checked.
        val locator = host.localSource as DataSourceLocator
        // Variant 3 stores thread messages inside a single database transaction.
        if (variant == 3) {
            val itemId = (source as MessageId).id
            val remoteKeys = CommunityThreadMessageRemoteKeys(
                itemId = itemId,
                lowerBound = lowerBound,
                upperBound = upperBound,
            )
            // The items are built before the transaction opens, so only the insert runs inside it.
            val items = itemId.toStatusItems(excludedIds)

            val dao = locator.dao
            val database = dao.database
            performTransaction(database) {
                AnimationRunner.insertPage(
                    dao = dao,
                    itemId = itemId,
                    forceRefresh = forceRefresh,
                    limit = limit,
                    remoteKeys = remoteKeys,
                    items = items,
                )
            }
            // Returning here keeps variant 3 out of the when below. Its else branch would
            // otherwise take it and fail when casting a MessageId to QuestionId.
            return
        }

        val questionId = (source as QuestionId).id
        val items = questionId.toStatusItems(excludedIds)

        // Null bounds go into the remote-key objects as given. A variant outside 0 and 1 here, for
        // example 5, is stored as BY_ME.
        when (variant) {
            0 ->
                locator.load(
                    itemId = questionId,
                    forceRefresh = forceRefresh,
                    limit = limit,
                    remoteKeys = CommunityDiscussionNewestRemoteKeys(
                        itemId = questionId,
                        lowerBound = lowerBound,
                        upperBound = upperBound,
                    ),
                    items = items,
                    statusType = MessageType.NEWEST,
                )
            1 ->
                locator.load(
                    itemId = questionId,
                    forceRefresh = forceRefresh,
                    limit = limit,
                    remoteKeys = CommunityDiscussionPopularRemoteKeys(
                        itemId = questionId,
                        lowerBound = lowerBound,
                        upperBound = upperBound,
                    ),
                    items = items,
                    statusType = MessageType.POPULAR,
                )
            else ->
                locator.load(
                    itemId = questionId,
                    forceRefresh = forceRefresh,
                    limit = limit,
                    remoteKeys = CommunityDiscussionByMeRemoteKeys(
                        itemId = questionId,
                        lowerBound = lowerBound,
                        upperBound = upperBound,
                    ),
                    items = items,
                    statusType = MessageType.BY_ME,
                )
        }
    }
}
