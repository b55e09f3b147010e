package app.model.ui

import app.community6.CommunityLikeUi
import app.content2.QuestionId
import app.model2.ItemDescriptor
import app.ui.common2.toItemDescriptor

/**
 * Data class representing question information in the UI.
 *
 * @property questionId The ID of the question.
 * @property name The name of the question.
 * @property url The URL of the question.
 * @property like The community like status.
 * @property totalComments The total number of comments represented by an item descriptor.
 * @property isFollowed Indicates if the question is followed by the user.
 * @property isLoading Indicates if the question information is currently being loaded.
 */
data class QuestionInfoUi(
    val questionId: QuestionId,
    val name: String,
    val url : String,
    val like: CommunityLikeUi,
    val totalComments: ItemDescriptor,
    val isFollowed: Boolean,
    val isLoading: Boolean,
) {
    /** No question yet: the header while the question loads. */
    constructor() : this(QuestionId(0), "", "", app.community6.EmptyState.DEFAULT, 0.toItemDescriptor(), false, true)
}
