/*
 * A navigation event that carries the web page string to open.
 */
package app.profile2

data class NavigateToWeb(val webPage: String) : NavigationEvent()
