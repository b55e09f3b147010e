package app.actions

/**
 * A callback that does nothing: the default of an optional callback parameter of a compiled-form composable
 * (the e-mail form's onDone and onButtonClick take kinds 20 and 21).
 */
class NoOpAction(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
