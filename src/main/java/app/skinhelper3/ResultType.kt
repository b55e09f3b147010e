package app.skinhelper3

import app.navigation5.Screen

/**
 * A result the skin helper flow hands back to the screen that opened it (a Screen, as
 * ScreenHandler.handleScreen receives it); the purchase screen keeps one pending until its view
 * model takes it, and the review screen pops with one.
 */
interface ResultType : Screen

/** The same result under the name the Kotlin screens use. */
typealias SkinHelperResult = ResultType
