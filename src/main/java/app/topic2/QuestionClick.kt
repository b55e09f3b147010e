/*
 * Topic event carrying a QuestionId, compared by value.
 */
package app.topic2

import app.content2.QuestionId

data class QuestionClick(val questionId: QuestionId) : TopicEvent
