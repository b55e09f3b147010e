package app.mystery

/**
 * Title and description text shown together on the game board.
 */
internal data class BoardInfoUi(
    val title: TitleUi,
    val description: BoardTextUi,
)
