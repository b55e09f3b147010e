/*
 * Carries a search id string in a ContentScreen, and instances are compared by that string.
 */
package app.navigation5

data class ImageResultScreen(
    val searchId: String
) : ContentScreen()
