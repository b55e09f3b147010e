/*
 * Worker step that reads two ids from the input data, refreshes and syncs through the repository,
 * and stores an updated copy of the synced message under the parent id. A missing id or a failed
 * sync gives a failure result, and success is returned only after storeEntry runs.
 */
package app.animation

import androidx.work.ListenableWorker
import com.cyridex.cosmetics.worker.cases.UpdateCommunityMessageStatusAfterAddedWorker
import app.content2.MessageId
import app.content2.MessageId2
import app.community.ProductId

class UpdateMessageStatusCoroutine(
    private val holder: UpdateCommunityMessageStatusAfterAddedWorker
) {
    suspend operator fun invoke(): ListenableWorker.Result {
        val inputData = holder.inputData
        val skinRepository = holder.communityMessageRepository
        val parentIdValue = inputData.getInt("COMMUNITY_PARENT_ID", -1)
        val someInt = inputData.getInt("COMMUNITY_SERVER_MESSAGE_ID", -1)
        // getInt returns -1 for an absent key, so a stored -1 is treated as missing too.
        if (parentIdValue == -1 || someInt == -1) {
            return ListenableWorker.Result.failure()
        }
        val productId = ProductId(parentIdValue)
        val messageId = MessageId(someInt)
        val product = skinRepository.refreshItems(messageId)
        val productId2 = product.id.value
        val result = skinRepository.syncCategories(messageId)
        // The return inside getOrElse leaves invoke itself, so a failed sync never reaches
        // storeEntry.
        val communityMessage = result.getOrElse { return ListenableWorker.Result.failure() }
        // Only the id is replaced; every other field keeps its value.
        val content = communityMessage.copy(MessageId2.withValue(communityMessage.id, productId2))
        // The entry is keyed by the parent id from the input, not by the message id.
        skinRepository.storeEntry(productId, content)
        return ListenableWorker.Result.success()
    }
}
