/*
 * Pairs a followed-question record with its question, topic and optional message bundle.
 */
package app.community.entity

import app.community5.CommunityFollowedQuestionEntity

data class CommunityFollowedQuestionFullEntity(
    val followed: CommunityFollowedQuestionEntity,
    val questionWithTopicAndMessage: CommunityQuestionWithTopicAndMessageEntity,
)
