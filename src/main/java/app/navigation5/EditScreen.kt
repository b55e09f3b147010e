/*
 * Carries a question id as a plain String in a ContentScreen.
 */
package app.navigation5

data class EditScreen(
    val questionId: String
) : ContentScreen()
