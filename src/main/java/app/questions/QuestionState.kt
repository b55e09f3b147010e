package app.questions

import app.domain.AnswerIdUi
import app.domain.QuestionsUi

/** One questionnaire question on screen: its texts, the question with its answers, and the screen's flags. */
data class QuestionState(
    val title: String,
    val subTitle: String,
    val questionsUi: QuestionsUi,
    val multiplyChoice: Boolean,
    val addNewProduct: Boolean,
)

/** What the question screen asks its view model to do. */
interface QuestionAction

/** The user picked (or unpicked) an answer. */
data class SelectedAnswer(val answerId: AnswerIdUi) : QuestionAction
