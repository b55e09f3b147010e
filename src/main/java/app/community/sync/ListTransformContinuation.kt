/*
 * Chooses one of five list conversions for community topic responses by a numeric kind code, with
 * several codes sharing each branch.
 */
package app.community.sync

import app.chat.list.UiHelpers
import app.serial2.GetCommunityTopicsResponse
import model.Topic

class ListTransformContinuation(
    private val list: List<GetCommunityTopicsResponse>,
    private val kind: Int,
) {
    public fun run(): Any {
        return when (this.kind) {
            1, 5, 8 -> UiHelpers.toDisplayItems(this.list)
            2, 6, 9 -> UiHelpers.toIndexedItems(this.list)
            3, 7 -> UiHelpers.toPreviewItems(this.list)
            0, 4 -> UiHelpers.filterVisible(this.list)
            else -> {
                this.list.map { response ->
                    Topic(
                        response.topicId,
                        response.name,
                        response.thumbnail
                    )
                }
            }
        }
    }
}
