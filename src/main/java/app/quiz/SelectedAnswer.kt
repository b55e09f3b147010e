package app.quiz

import app.domain.AnswerIdUi

/**
 * Some answer was selected
 *
 * @property answerId id of the selected answer
 */
data class SelectedAnswer(val answerId: AnswerIdUi) : QuizMarker()
