package app.mystery

/**
 * What the mystery game shows below the board: nothing but the swipe card ([HiddenButtonControl]) or a
 * [MysteryProductButton] once a card was opened.
 */
abstract class GameButtonControl {
    companion object {
        /** A new game starts with the swipe card and no button. */
        val Default: GameButtonControl get() = HiddenButtonControl
    }
}

/** No button: the swipe card is shown. */
object HiddenButtonControl : GameButtonControl()
