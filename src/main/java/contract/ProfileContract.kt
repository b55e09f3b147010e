package contract

/** What the name-and-avatar screen (app.flow7.ProfileScreen) sends its view model. */
sealed interface EventAction

/** The avatar was tapped: open the avatar choice. */
data object EditAvatarClicked : EventAction

/** The save button of the name field. */
data object SaveNameClicked : EventAction

/** The name field's text changed. */
data class NameChanged(val name: String) : EventAction

/** The name field gained or lost focus. */
data class NameFocusChanged(val isFocused: Boolean) : EventAction

/** What the name-and-avatar view model asks its screen to do. */
sealed interface UiEvent

/** Open the avatar choice screen. */
data object OpenAvatarSelection : UiEvent

/** The name was saved (or reloaded when blank): hide the keyboard and clear the focus. */
data object NameSaved : UiEvent
