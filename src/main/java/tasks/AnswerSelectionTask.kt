package tasks

import app.questionnaire.Answer
import interactor.SkinAndHairProfileInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.collections.immutable.toImmutableList
import skinprofile.PeltaViaProfileViewModel

/**
 * Kind 9: [answer] of the current question was tapped. On a multiple-choice question it flips; on any other it becomes
 * the only selected answer (tapping the selected one keeps it). The question's answers are shown and stored so.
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
                val state = viewModel.currentState
                val index = state.questions.indexOfFirst { it.question.id == answer.id.questionId }
                if (index == -1) return
                val questions = state.questions[index]
                val answers = questions.answers.map {
                    when {
                        it.id == answer.id -> it.withSelected(if (questions.question.isMultiChoice) !it.isSelected else true)
                        questions.question.isMultiChoice -> it
                        else -> it.withSelected(false)
                    }
                }
                val interactor: SkinAndHairProfileInteractor = viewModel.peltaViaProfileInteractor
                interactor.selectAnswers(questions.question.id, answers)
                viewModel.updateState { copy(questions = questions.let { q -> this.questions.toMutableList().also { it[index] = q.copy(answers = answers) } }.toImmutableList()) }
            }
            else -> throw AssertionError(kind)
        }
    }
}
