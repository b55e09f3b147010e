/*
 * Flattened profile in which each category holds its own info list, pregnancy may be null, and
 * tips are included.
 */
package app.questionnaire

data class PeltaViaProfileSimplified(
    val skinType: SkinTypeInfoList,
    val sex: QuestionProfileInfoList,
    val age: QuestionProfileInfoList,
    val skinConcern: QuestionProfileInfoList,
    val skinGoal: QuestionProfileInfoList,
    val hairType: QuestionProfileInfoList,
    val pregnancy: QuestionProfileInfoList?,
    val tips: PeltaViaTips
)
