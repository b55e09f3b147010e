package text

/** The scope of a keyboard (IME) action callback: Compose's KeyboardActionScope. */
typealias KeyboardScope = androidx.compose.foundation.text.KeyboardActionScope
