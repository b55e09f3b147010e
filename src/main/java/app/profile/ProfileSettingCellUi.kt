/*
 * One profile settings row: question id, question type and display text.
 */
package app.profile

import app.questionnaire.QuestionId
import app.text2.TextSource

data class ProfileSettingCellUi(
    val questionId: QuestionId,
    val type: QuestionType,
    val textUi: TextSource,
)
