package app.quiz

import app.rows.ProductRowList

/**
 * State of the quiz
 *
 * @property initialQuestionLevel index of the initial question
 * @property currentQuestionLevel index of the current question
 * @property questionLevels total number of questions
 * @property step progress for one question
 * @property progress progress value
 * @property isLoading `true` while the quiz is loading, `false` otherwise
 * @property isContinueButtonEnabled enabled state of the continue button
 * @property questions list of questions to display
 */
data class State(
  val initialQuestionLevel: Int = 0,
  val currentQuestionLevel: Int,
  val questionLevels: Int,
  val step: Float,
  val progress: Float,
  val isLoading: Boolean,
  val isContinueButtonEnabled: ProductRowList,
  val questions: ProductRowList,
  val buttonType: QuizButtonType,
)
