/*
 * Action carrying only a question id; equals, hashCode and toString all depend on questionId
 * alone, so instances compare the way a data class would.
 */
package app.base.model

internal class OpenEditQuestionAnswerScreen(val questionId: String) : ActionBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenEditQuestionAnswerScreen) return false

        if (questionId != other.questionId) return false

        return true
    }

    override fun hashCode(): Int {
        return questionId.hashCode()
    }

    override fun toString(): String {
        return "OpenEditQuestionAnswerScreen(questionId=$questionId)"
    }
}
