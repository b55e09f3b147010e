package focus

/** The focus state a text field's onFocusChanged hands over (ActionDispatcher kinds 8 and 10 read isFocused). */
typealias FocusStateInfo = androidx.compose.ui.focus.FocusState
