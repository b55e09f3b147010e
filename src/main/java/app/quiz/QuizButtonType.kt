package app.quiz

/** What the quiz's main button does: go to the next question, or finish on the last one. */
enum class QuizButtonType {
    NEXT,
    FINISH,
}
