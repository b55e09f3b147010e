/*
 * Immutable screen state holding refresh flags, login status, topic info and paged questions;
 * updates go through copy().
 */
package qa.discussion

import app.topic.PagingTopicQuestionsUi
import app.topic.TopicInfoUi

internal data class QaScreenState(
    val isRefreshing: Boolean,
    val isNeedToStartRefresh: Boolean,
    val isUserLoggedIn: Boolean,
    val topicInfo: TopicInfoUi,
    val pagingTopicQuestions: PagingTopicQuestionsUi,
)
