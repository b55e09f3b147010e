package tasks

import app.questionnaire.Answer
import interactor.SkinAndHairProfileInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.collections.immutable.toImmutableList
import skinprofile.PeltaViaProfileViewModel

/**
 * Kind 9: [answer] of the current question was tapped. It flips; on a single-choice question the others are cleared
 * (tapping the selected one clears it, as the first commit's DorbeLorProfileSync.updateAnswer does). The question's
 * answers are shown and stored so.
 */
class AnswerSelectionTask(
    private val viewModel: PeltaViaProfileViewModel,
    private val answer: Answer,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            9 -> {
                // The state is updated at once, so taps in a row build on each other; the stores follow in tap order.
                var tapped: app.questionnaire.Questions? = null
                viewModel.updateState {
                    val index = questions.indexOfFirst { it.question.id == answer.id.questionId }
                    if (index == -1) return@updateState this
                    val question = questions[index]
                    val multiChoice = question.question.isMultiChoice
                    val answers = question.answers.map {
                        when {
                            it.id == answer.id -> it.withSelected(!it.isSelected)
                            multiChoice -> it
                            else -> it.withSelected(false)
                        }
                    }
                    val updated = question.copy(answers = answers).also { tapped = it }
                    copy(questions = questions.toMutableList().also { it[index] = updated }.toImmutableList())
                }
                val question = tapped ?: return
                val interactor: SkinAndHairProfileInteractor = viewModel.peltaViaProfileInteractor
                interactor.selectAnswers(question.question.id, question.answers)
            }
            else -> throw AssertionError(kind)
        }
    }
}
