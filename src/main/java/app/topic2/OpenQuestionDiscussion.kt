/*
 * Subclass of TopicDialogEvent carrying a QuestionId, compared by value.
 */
package app.topic2

import app.content2.QuestionId

data class OpenQuestionDiscussion(val questionId: QuestionId) : TopicDialogEvent()
