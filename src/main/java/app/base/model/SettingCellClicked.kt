/*
 * StateBase subclass holding a question id and its QuestionType, with value equality over both
 * fields, so two clicks on the same cell compare equal.
 */
package app.base.model

import app.profile.QuestionType
import app.questionnaire.QuestionId

internal class SettingCellClicked(
    val questionId: QuestionId,
    val cellType: QuestionType
) : StateBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingCellClicked) return false

        if (questionId != other.questionId) return false
        if (cellType != other.cellType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = questionId.hashCode()
        // Combines both hashes with the usual 31 multiplier, keeping hashCode consistent with
        // equals.
        result = 31 * result + cellType.hashCode()
        return result
    }

    override fun toString(): String {
        return "SettingCellClicked(questionId=$questionId, cellType=$cellType)"
    }
}
