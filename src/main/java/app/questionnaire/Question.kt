/*
 * Describes a question by its texts, its level, whether several answers may be picked, and its
 * gender division.
 */
package app.questionnaire

data class Question(
    val id: QuestionId,
    val title: QuestionTitle,
    val subTitle: QuestionSubTitle?,
    val level: QuestionLevel,
    val isMultiChoice: Boolean,
    val genderDivision: GenderDivisionList
)
