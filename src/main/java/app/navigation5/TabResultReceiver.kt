package app.navigation5

/** A home tab that takes the result another screen sends back to it (home.action.SendTabResult). */
interface TabResultReceiver {
    fun onTabResult(result: Screen)
}
