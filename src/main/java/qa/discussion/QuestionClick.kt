/*
 * QaAction that carries the QuestionId of the clicked question.
 */
package qa.discussion

import app.content2.QuestionId

internal data class QuestionClick(
    val questionId: QuestionId,
) : QaAction
