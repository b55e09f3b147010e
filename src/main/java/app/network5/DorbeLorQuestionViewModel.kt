/*
 * Runs one question's answer flow: loading starts at construction, and each action either emits a
 * finish event or launches a DorbeLorProfileSync call in viewModelScope with the question id.
 */
package app.network5

import androidx.lifecycle.viewModelScope
import app.domain.AnswerIdUi
import app.domain.QuestionUi
import app.domain.QuestionsUi
import app.questions.Finish
import app.questions.QuestionAction
import app.questions.QuestionFinished
import app.questions.QuestionState
import app.questions.SaveAnswers
import app.questions.SelectedAnswer
import app.quiz2.DorbeLorProfileSync
import app.viewmodel.EventSink
import dd0.g_2
import kotlin.collections.j0_2
import kotlinx.coroutines.launch
import x1.p0_2
import x1.u_2

internal class DorbeLorQuestionViewModel(
    val questionId: String,
    private val peltaViaProfileInteractor: DorbeLorProfileSync,
) : EventSink<QuestionState, QuestionAction, QuestionFinished>(
    QuestionState(" ", " ", QuestionsUi(QuestionUi(), g_2.c), false, false)
) {

    val answers = u_2.z(j0_2.a, p0_2.f)

    /**
     * Starts once per instance, so a new view model loads the answers again.
     */
    init {
        viewModelScope.launch {
            peltaViaProfileInteractor.loadAnswers(questionId)
        }
    }

    override fun onAction(action: QuestionAction) {
        when (action) {
            // Finish is handled synchronously, while the other two actions only launch coroutines,
            // and nothing here waits for them or orders them against each other.
            Finish -> sendEvent(QuestionFinished)
            SaveAnswers -> saveToDb()
            is SelectedAnswer -> {
                selectedAnswerHandler(action.answerId)
            }
        }
    }

    private fun saveToDb() {
        viewModelScope.launch {
            // answers.value is read when the coroutine body runs, not when SaveAnswers arrives.
            peltaViaProfileInteractor.saveToDb(questionId, answers.value)
        }
    }

    private fun selectedAnswerHandler(selectedAnswer: AnswerIdUi) {
        viewModelScope.launch {
            peltaViaProfileInteractor.selectAnswer(questionId, selectedAnswer)
        }
    }
}
