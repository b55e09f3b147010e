package app.game

/** What the mystery-product game's view model asks its screen to do once (dialogs, navigation). */
abstract class GameEvent

/** The game's analytics were synced: the screen may finish. */
object HitResult : GameEvent() {
    override fun toString(): String = "HitResult"
}

/** Back was pressed on the game board. */
data object OnBackPressed : ControlEvent

/** The game screen is being closed. */
data object OnCloseScreen : ControlEvent

/** Sync the game's analytics, then finish. */
data object SyncAnalytics : ControlEvent

/** The control event of the result buttons (bingo / missed up): sync the game's analytics and finish. */
object ControlEventDefaults {
    @JvmField
    val defaultEvent: ControlEvent = SyncAnalytics
}
