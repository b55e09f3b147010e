package app.ui.base

/** Event: leave the current screen (the navigator pops it). */
object NavigateBack {
    override fun toString() = "NavigateBack"
}
