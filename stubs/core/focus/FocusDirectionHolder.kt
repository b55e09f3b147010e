package focus

/**
 * Stands for androidx.compose.ui.focus.FocusManager (the real interface; the owner behind it is the compose-ui
 * focus owner, which the compiled-form key handling casts to androidx.compose.ui.focus.b_2 to move focus).
 * The navigation effect clears focus through it.
 */
typealias FocusDirectionHolder = androidx.compose.ui.focus.FocusManager
