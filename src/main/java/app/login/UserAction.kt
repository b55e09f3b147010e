package app.login

/** What the user-information (name and avatar) screen sends its view model. */
abstract class UserAction

/** An event of the user-name text field (its focus). */
abstract class UserNameEvent : UserAction()

/** The keyboard's done action was pressed in the user-name field. */
object ImeActionPressed : UserAction() {
    override fun toString(): String = "ImeActionPressed"
}
