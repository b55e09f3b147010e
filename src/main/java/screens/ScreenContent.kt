package screens

import cafe.adriel.voyager.core.screen.Screen

/** A screen of the app's navigation (a Voyager [Screen]). */
interface ScreenContent : Screen
