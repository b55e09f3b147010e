package app.ui.base

/** Event: leave the current screen (the navigator pops it). */
object NavigateBack : ManualSearchEvent, ProductEffect {
    override fun toString() = "NavigateBack"
}
