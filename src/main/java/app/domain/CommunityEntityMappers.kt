package app.domain

import app.community.entity.CommunityQuestionFullEntity
import app.community5.CommunityMessageEntity
import app.content2.Avatar
import app.content2.CommunityQuestions
import app.content2.MessageId
import app.content2.MessageId2
import app.content2.QuestionId
import app.user.UserAvatar

/**
 * A stored question with its topic, message and follow record as the community lists hold it; it is
 * followed when a follow record is present (app.tasks2.SuspendMapper kinds 12 and 13, StepDispatcher).
 */
fun CommunityQuestionFullEntity.toDomainIngredient(): CommunityQuestions = CommunityQuestions(
    topicId = topic.topicId,
    topicName = topic.name,
    topicThumbnail = topic.thumbnail,
    questionsId = QuestionId(question.questionId),
    questionName = question.name,
    image = question.image,
    thumbnail = question.thumbnail,
    totalLikes = question.totalLikes,
    totalComments = question.totalComments,
    isLiked = question.isLiked,
    isFollowed = followed != null,
    isNew = question.isNew,
    messages = message?.toDomainProduct(),
)

/**
 * A stored community message as the app holds it: local and server id, the id it answers, and the author's
 * avatar read back from its stored name (or id), the default avatar for any other value.
 */
fun CommunityMessageEntity.toDomainProduct(): Avatar = Avatar(
    messageId = MessageId2(internalMessageId, serverMessageId?.let { MessageId(it) }),
    parentId = MessageId(parentId),
    text = text,
    userId = userId,
    userAvatar = UserAvatar.entries.firstOrNull { it.name == userAvatar }
        ?: userAvatar.toIntOrNull()?.let { UserAvatar.fromId(it) }
        ?: UserAvatar.fallback,
    totalLikes = totalLikes,
    totalReplies = totalReplies,
    isLiked = isLiked,
    isDeleted = isDeleted,
    status = status,
    publishedAt = publishedAt,
)
