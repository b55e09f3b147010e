package app.model.ui

import app.community6.CommunityLikeUi
import app.community6.CommunityMessageUi
import app.community6.DiscussionBubble
import app.community6.DiscussionStyle
import app.community6.EmptyState
import app.content2.Avatar
import app.content2.CommunityQuestions
import app.content2.QuestionId
import app.ui.common2.toItemDescriptor
import app.user.LoggedIn
import app.user.UserIdentity
import communityui.toCommunityMessageUi

/**
 * The discussion's UI models from the app's own, as app/resume2/SwitchSuspendFunction maps them
 * (its kinds 17, 18 and 26).
 */
fun Any?.toUserUi(): UserUi = (this as? UserIdentity).let { UserUi(it?.serverUserId, it is LoggedIn) }

/** The question's header; while no copy is stored, an empty one that is loading. */
fun CommunityQuestions?.toQuestionInfoUi(): QuestionInfoUi = this?.let {
    QuestionInfoUi(
        questionsId, questionName, image, CommunityLikeUi(totalLikes.toItemDescriptor(), isLiked),
        totalComments.toItemDescriptor(), isFollowed, false,
    )
} ?: QuestionInfoUi()

/** A discussion message: the user's own in a bubble. */
fun Avatar.toMessageUi(user: UserUi): CommunityMessageUi =
    toCommunityMessageUi(if (user.userId?.value == userId) DiscussionBubble.DISCUSSION_BUBBLE else DiscussionStyle.DISCUSSION)
