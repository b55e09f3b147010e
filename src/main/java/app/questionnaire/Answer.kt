/*
 * Models one answer to a question, with its display texts, an optional icon, a level and a
 * selection flag.
 */
package app.questionnaire

data class Answer(
    val id: AnswerGlobalId,
    val title: AnswerTitle,
    val subTitle: AnswerSubTitle?,
    val icon: AnswerIcon?,
    val level: AnswerGlobalLevel,
    val isSelected: Boolean
) {
    /**
     * Returns a copy that differs only in isSelected, which has the same effect as copy(isSelected
     * = selected).
     */
    fun withSelected(selected: Boolean) = Answer(
        id,
        title = title,
        subTitle,
        icon,
        level,
        selected
    )
}

/** A question's answers, in their order. */
typealias AnswerList = List<Answer>
