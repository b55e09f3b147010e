/*
 * Subclass of EmptyBase that carries the QuestionId whose discussion is opened.
 */
package app.analytics2

import app.content2.QuestionId

data class OpenQuestionDiscussion(
    val questionId: QuestionId
): EmptyBase()
