package textinput

/** Compose's text-field value under the name the skin helper's view model uses. */
typealias TextInputValue = androidx.compose.ui.text.input.TextFieldValue
