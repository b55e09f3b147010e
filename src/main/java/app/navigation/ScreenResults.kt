package app.navigation

/** A result a screen hands back to the tab that opened it (the scanner's product for the history tab). */
interface ScreenResult

/** A tab that takes the [ScreenResult] another screen hands back to it. */
interface ScreenResultListener {
    fun onResult(result: ScreenResult)
}
