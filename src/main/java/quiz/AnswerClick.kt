package quiz

/** An answer of the skin quiz was tapped (ActionDispatcher kind 15): the quiz's SelectedAnswer action. */
typealias AnswerClick = app.quiz.SelectedAnswer
