package eo

/** What the user does on the co.ActionScreen dialog: only Submit. */
sealed interface ScreenAction {
    data object Submit : ScreenAction
}
