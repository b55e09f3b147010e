/*
 * Bundles one question with its answer records; equality compares both fields.
 */
package app.profile.data

data class SHProfileQuestionsWithAnswerEntity(
    val question: SHProfileQuestionEntity,
    val answers: List<SHProfileAnswerEntity>,
)
