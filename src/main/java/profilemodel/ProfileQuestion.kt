package profilemodel

/** A skin and hair profile question with its answers, as the profile view model holds them: app.questionnaire.Questions. */
typealias ProfileQuestion = app.questionnaire.Questions
