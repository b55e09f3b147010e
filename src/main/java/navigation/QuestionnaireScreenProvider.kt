package navigation

import cafe.adriel.voyager.core.registry.ScreenProvider

/** The skin & hair questionnaire as the screens that open it name it: its destination, [PeltaViaProfileDestination]. */
val QuestionnaireScreenProvider: ScreenProvider get() = app.navigation5.QuestionsScreen.INSTANCE
