package screens

import cafe.adriel.voyager.core.registry.ScreenProvider

/** What the skin & hair questionnaire opens when it is done: the analyzer (app.navigation5.AnalyzerScreen). */
val ProfileNextScreen: ScreenProvider get() = app.navigation5.AnalyzerScreen.INSTANCE
