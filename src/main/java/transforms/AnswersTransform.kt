package transforms

import app.questionnaire.AnswerSelection
import app.questionnaire.Gender
import dao.getQuestions
import interactor.toAnswer
import interactor.toQuestion
import kotlinx.coroutines.withContext
import shared.SkinAndHairProfileRepositoryImpl

/**
 * Kind 13 (the questionnaire view model's mapLatest, given the "sex" answers' selections): the stored questions with their
 * answers that apply to the gender the selected "sex" answer gives (answer ids "male" and "female"; only the questions
 * for all genders while none of them is selected),
 * read on the repository's dispatcher.
 */
class AnswersTransform(
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val repository: SkinAndHairProfileRepositoryImpl,
    private val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(sexAnswers: Any?): Any? = when (kind) {
        13 -> withContext(repository.dispatcher) {
            val selected = (sexAnswers as List<*>).map { it as AnswerSelection }.firstOrNull { it.isSelected }?.id?.answerId?.value
            val gender = Gender.entries.firstOrNull { it.name.equals(selected, ignoreCase = true) }
            val dao = repository.localDataSource.dao
            val answers = dao.getAnswers().groupBy { it.questionId }
            dao.getQuestions().map { question ->
                app.questionnaire.Questions(
                    question.toQuestion(),
                    answers[question.questionId].orEmpty().map { it.toAnswer() },
                )
            }.filter { if (gender == null) it.question.genderDivision.size == Gender.entries.size else gender in it.question.genderDivision }
        }
        else -> throw AssertionError(kind)
    }
}
