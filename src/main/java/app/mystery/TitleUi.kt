/*
 * A board title made of a first text and an optional second one, which is null by default.
 */
package app.mystery

data class TitleUi(
    val first: BoardTextUi = BoardTextUi(),
    val second: BoardTextUi? = null
)
