package profilecontract

/** What the profile questionnaire's main button does (NEXT, FINISH): the quiz's button type. */
typealias ProfileButtonType = app.quiz.QuizButtonType
