/*
 * Holds a star-projected Flow, so collectors receive elements only as Any?.
 */
package app.topic

import kotlinx.coroutines.flow.Flow

data class PagingTopicQuestionsUi(
     val pagingTopicQuestions: Flow<*>
)
