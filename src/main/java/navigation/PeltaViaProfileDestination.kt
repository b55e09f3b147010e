package navigation

/** The skin & hair questionnaire's destination under the name the screen modules register it by. */
typealias PeltaViaProfileDestination = app.navigation5.QuestionsScreen
