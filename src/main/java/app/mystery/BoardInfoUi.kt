/*
 * Groups a board's title and its description text for display.
 */
package app.mystery

data class BoardInfoUi(
    val title: TitleUi,
    val description: BoardTextUi,
)
