/*
 * QaEvent that carries the QuestionId whose discussion should be opened.
 */
package qa.discussion

import app.content2.QuestionId

internal data class OpenQuestionDiscussion(
    val questionId: QuestionId,
) : QaEvent()
