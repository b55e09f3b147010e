package app.screens

import cafe.adriel.voyager.core.registry.ScreenProvider

// The destinations and results the skin helper's chat tab (app.skinhelper.SkinHelperTabScreen) names.

/** A result another screen hands back to the screen that opened it (the banner's, the history's): a navigation5 Screen. */
typealias ScreenResult = app.navigation5.Screen

/**
 * A screen that takes the [ScreenResult] another screen hands back to it. It is a [app.navigation5.ScreenHandler]: the
 * tab host (app.screen2.SkinScreen) keeps the result a popped screen hands it and gives it to the tab shown as
 * handleScreen, which goes on to [onResult].
 */
interface ScreenResultListener : app.navigation5.ScreenHandler {
    fun onResult(result: ScreenResult)

    override fun handleScreen(screen: app.navigation5.Screen) = onResult(screen)

    /** Keyed by its class, as Voyager keys a screen. */
    override val key: String get() = this::class.java.name
}

/**
 * The skin helper's subscription banner, which it opens when a message limit is reached:
 * `SkinCareQuestionnaireScreen(QuestionnaireSource.SKIN_HELPER)` is `BannerScreen(BannerEntryPoint.SKIN_HELPER)`.
 */
typealias SkinCareQuestionnaireScreen = app.navigation5.BannerScreen

/** The main tab: the Home tab. */
val MainTabScreen: ScreenProvider get() = navigation.HomeTabDestination
